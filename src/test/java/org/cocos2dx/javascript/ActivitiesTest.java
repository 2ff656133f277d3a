/*
 * Robolectric checks of the smaller activities: each is created from an explicit intent, then its
 * static helpers are called and the statics they leave behind are compared with fixed expected
 * values. TimingActivityTest reuses create from here.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.cocos2dx.javascript.calendar.CalendarActivity;
import org.cocos2dx.javascript.digits.DigitsActivity;
import org.cocos2dx.javascript.format.FormatActivity;
import org.cocos2dx.javascript.guess.GuessActivity;
import org.cocos2dx.javascript.roman.RomanActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /** Has Android create the activity from an intent. */
    public static void create(Class<? extends Activity> type) {
        // setup drives the activity through create, start and resume, so statics set during
        // creation exist when it returns.
        Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    @Test
    public void calendarActivity() throws Exception {
        create(CalendarActivity.class);
        // The picture goes into the public Pictures folder, which findPictureUri searches by
        // CalendarActivity.fileName; a missing or empty name gives null.
        File file = Host.picture("day.png");
        CalendarActivity.fileName = "day.png";
        assertEquals(Uri.fromFile(file), CalendarActivity.findPictureUri());
        CalendarActivity.fileName = "missing.png";
        assertNull(CalendarActivity.findPictureUri());
        CalendarActivity.fileName = "";
        assertNull(CalendarActivity.findPictureUri());
        // With no arguments both counters return 0 for the inputs the activity holds after
        // creation.
        assertEquals(0, CalendarActivity.countLeapYears());
        assertEquals(0, CalendarActivity.countDigitOccurrences());
    }

    @Test
    public void digitsActivity() {
        // Taken before creation, so startedMillis must be set while the activity is created.
        long before = System.currentTimeMillis();
        create(DigitsActivity.class);
        assertTrue(DigitsActivity.startedMillis() >= before);
        assertEquals(1519.76f, DigitsActivity.currentArea(), 0.01f);
        // a random digit is its own root
        int nonZero = 0;
        // Fifty draws check that every root lies in 0..9 and that not all are zero.
        for (int i = 0; i < 50; i++) {
            int root = DigitsActivity.digitRoot();
            assertTrue(root >= 0 && root <= 9);
            if (root > 0) nonZero++;
        }
        assertTrue(nonZero > 0);
    }

    @Test
    public void formatActivity() {
        create(FormatActivity.class);
        assertEquals("100", FormatActivity.formatNumber());
        assertEquals(28.26f, FormatActivity.currentArea(), 0.01f);
    }

    @Test
    public void guessActivity() {
        create(GuessActivity.class);
        GuessActivity.scoreGuess();
        assertEquals("intienter", GuessActivity.lastResult);
    }

    @Test
    public void romanActivity() {
        create(RomanActivity.class);
        assertEquals("XC", RomanActivity.romanOfFive());
        // refreshRoman leaves its result in the static lastRoman rather than returning it.
        RomanActivity.refreshRoman();
        assertEquals("VIII", RomanActivity.lastRoman);
    }
}
