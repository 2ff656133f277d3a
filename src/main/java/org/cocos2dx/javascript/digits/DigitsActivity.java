/*
 * onCreate sets up static DigitMath and EmptyHelper instances and records a start time. The static
 * getters return fixed fallbacks until math is set.
 */
package org.cocos2dx.javascript.digits;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class DigitsActivity extends Activity {
    public static DigitMath math;
    public static EmptyHelper helper;
    public static Date startedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        math = new DigitMath();
        helper = new EmptyHelper();
        markStart();
    }

    public static float currentArea() {
        if (math == null)
            return 1.0f;
        // Radius 22 gives 484 × 3.14 ≈ 1519.76.
        return DigitMath.circleArea(22);
    }

    public static int digitRoot() {
        if (math == null)
            return 1;
        // The argument is in 0..9, so digitRoot returns it unchanged.
        return DigitMath.digitRoot((int) (Math.random() * 10));
    }

    public static long startedMillis() {
        // Yields 0 until markStart has run.
        if (startedAt != null)
            return startedAt.getTime();
        else
            return 0;
    }

    public static void markStart() {
        startedAt = new Date();
    }
}
