/*
 * onCreate resets enabled and lastRoman and creates numerals. Until numerals is set, romanOfFive
 * returns "t" and refreshRoman does nothing.
 */
package org.cocos2dx.javascript.roman;

import android.app.Activity;
import android.os.Bundle;

public class RomanActivity extends Activity {
    public static boolean enabled = true;
    public static String lastRoman = "";
    public static RomanNumerals numerals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enabled = true;
        lastRoman = "";
        numerals = new RomanNumerals();
    }

    public static String romanOfFive() {
        if (numerals == null)
            return "t";
        // Index 5 of symbols holds "XC".
        return RomanNumerals.symbolAt(5);
    }

    public static void refreshRoman() {
        if (numerals == null)
            return;
        // 8 takes V and then III, so "VIII" is stored.
        lastRoman = RomanNumerals.toRoman(8);
    }
}
