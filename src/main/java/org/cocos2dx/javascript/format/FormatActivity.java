/*
 * onCreate creates the static formatter and areaCalc instances. Until that has run, the two
 * getters return the fixed fallbacks "nu" and 2.0.
 */
package org.cocos2dx.javascript.format;

import android.app.Activity;
import android.os.Bundle;

public class FormatActivity extends Activity {
    public static NumberFormatter formatter;
    public static AreaCalculator areaCalc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = new NumberFormatter();
        areaCalc = new AreaCalculator();
    }

    public static String formatNumber() {
        if (formatter == null)
            return "nu";
        // 100 is below the million threshold, so this yields "100".
        return NumberFormatter.formatBigNumber(100);
    }

    public static float currentArea() {
        if (areaCalc == null)
            return 2.0f;
        // Radius 3 gives 9 × 3.14 = 28.26.
        return AreaCalculator.circleArea(3);
    }
}
