/*
 * onCreate creates the static stats and scorer and resets lastResult and enabled. scoreGuess does
 * nothing until scorer is set.
 */
package org.cocos2dx.javascript.guess;

import android.app.Activity;
import android.os.Bundle;

public class GuessActivity extends Activity {
    public static String lastResult = "";
    public static boolean enabled = true;
    public static GuessStats stats;
    public static MastermindScorer scorer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stats = new GuessStats();
        scorer = new MastermindScorer();
        lastResult = "";
        enabled = true;
    }

    public static void scoreGuess() {
        if (scorer == null)
            return;
        // "inti" is shorter than 20 characters, so score returns the two strings joined:
        // "intienter".
        lastResult = MastermindScorer.score("inti", "enter");
    }
}
