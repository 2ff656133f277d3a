/*
 * Records a stop time in milliseconds and can copy it into its Date, which starts as the
 * construction time.
 */
package org.cocos2dx.javascript.timing;

import java.util.Date;

public class Stopwatch {
    long startTime = 0;
    long stopTime = 0;
    Date date = null;

    public Stopwatch() {
        date = new Date();
    }

    public static long toMillis(Date date) {
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    public static Date now() {
        return new Date();
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    public void syncDate() {
        if (date == null)
            return;
        // Before stop runs, stopTime is 0, so date is set to the epoch.
        date.setTime(stopTime);
    }

    public String formatNow() {
        // Formats the current time, not any stored field.
        return now().toString();
    }
}
