/*
 * Creates a Stopwatch and a NumberPool in static fields and forwards calls to them. While its
 * target is null, each forwarding method does nothing or returns the empty string.
 */
package org.cocos2dx.javascript.timing;

import android.app.Activity;
import android.os.Bundle;

public class TimingActivity extends Activity {
    public static Stopwatch stopwatch;
    public static NumberPool pool;
    public static int total;
    public static float average;
    public static boolean running = true;
    public static String label = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
        total = 0;
        average = 0.0f;
        running = true;
        label = "";
    }

    public static void applyStopwatch() {
        if (stopwatch == null)
            return;
        // Call recordStopwatch first, or syncDate copies a stopTime of 0 into the date.
        stopwatch.syncDate();
    }

    public static String readStopwatch() {
        if (stopwatch == null)
            return "";
        return stopwatch.formatNow();
    }

    public static void recordStopwatch() {
        if (stopwatch == null)
            return;
        stopwatch.stop();
    }

    public static void initialize() {
        stopwatch = new Stopwatch();
        // Constructing a NumberPool also replaces the shared static list with a fresh random one.
        pool = new NumberPool();
    }

    public static void computeAverage() {
        if (pool == null)
            return;
        // Updates NumberPool.average, not this class's average field.
        NumberPool.computeAverage();
    }

    public static void fillPool() {
        if (pool == null)
            return;
        int rounds = (int) (Math.random() * 10);
        for (int i = 0; i < rounds; i++) {
            // Adds 0 to 9 values, each in 0..4, and each subject to addValue's size cap.
            NumberPool.addValue((int) (Math.random() * 5));
        }
    }
}
