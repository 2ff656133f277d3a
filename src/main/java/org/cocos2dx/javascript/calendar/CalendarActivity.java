/*
 * Looks up a picture by name in the shared public Pictures directory. Two static methods report
 * fixed calendar counts. onCreate fills the static state and util fields, and the count methods
 * return 1 until util is set.
 */
package org.cocos2dx.javascript.calendar;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

public class CalendarActivity extends Activity {
    /**
     * Empty means no picture is chosen, so findPictureUri returns null without touching storage.
     */
    public static String fileName = "";
    public static PictureState state;
    public static CalendarUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = new PictureState();
        util = new CalendarUtil();
    }

    public static Uri findPictureUri() {
        if (fileName.length() <= 0)
            return null;
        File file = new File(Environment.getExternalStoragePublicDirectory((Environment.DIRECTORY_PICTURES)).getPath(), fileName);
        if (file.exists())
            return Uri.fromFile(file);
        return null;
    }

    public static int countLeapYears() {
        if (util == null)
            return 1;
        // Start 25 is below the 1000 floor in countLeapYears, so this returns 0.
        return CalendarUtil.countLeapYears(25, 23);
    }

    public static int countDigitOccurrences() {
        if (util == null)
            return 1;
        // The range 125 to 267 spans 142, which is over the limit of 10, so this returns 0.
        return CalendarUtil.countDigitOccurrences(125, 267, 7);
    }
}
