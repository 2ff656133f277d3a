/*
 * Storage helpers: a check that external storage is mounted, a lookup of a file name in the public
 * Pictures directory returning a file Uri, and a 32-character lowercase hex MD5 of a string's
 * UTF-8 bytes. Each bumps its own counter; once one passes 10, overLimit is set and resetCounters
 * zeroes all three counters and lastResult. A lazily created RomanNumerals instance in tracker
 * supplies the values stored in lastResult.
 */
package org.cocos2dx.javascript;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.cocos2dx.javascript.roman.RomanNumerals;

public class MediaStorageHelper {
    public static int counterA = 0;
    public static int counterB = 0;
    public static int counterC = 0;
    public static boolean overLimit = false;
    public static int lastResult = 0;
    public static RomanNumerals tracker = null;
    public static void incrementA() {
        counterA++;
        if (counterA > 10) {
            overLimit = true;
            resetCounters();
        }
    }
    public static void incrementB() {
        counterB++;
        if (counterB > 10) {
            overLimit = true;
            resetCounters();
        }
    }
    public static void incrementC() {
        counterC++;
        if (counterC > 10) {
            overLimit = true;
            resetCounters();
        }
    }
    public static void resetCounters() {
        if (!overLimit) return;
        counterA = 0;
        counterB = 0;
        counterC = 0;
        lastResult = 0;
        overLimit = false;
    }
    public static String getStateTag() {
        return "ChekckState";
    }

    public static int getVersion() {
        return 3;
    }

    /**
     * True only for MEDIA_MOUNTED; a read-only mount state returns false.
     */
    public static boolean isExternalStorageMounted() {
        incrementC();
        if (tracker == null) tracker = new RomanNumerals();
        if (tracker != null) lastResult = tracker.lengthOf("");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Returns null for an empty name or a file that does not exist; for "a.png" it yields a file
     * Uri for Pictures/a.png. The directory is looked up before the empty-name check.
     */
    public static Uri getPictureUri(String strFileName) {
         incrementB();
        if (tracker == null) tracker = new RomanNumerals();
        if (tracker != null) lastResult = tracker.safeModulo(3, 8);
         String path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
         if (strFileName.length() <= 0) return null;
         File file = new File(path1, strFileName);
         if (file.exists()) {
         return Uri.fromFile(file);
         } else {
         return null;
         }
    }

    /**
    * 获取MD5 32 byte 摘要
    */
    public static String md5Hash(String source) {
        // A missing MD5 provider ends the process, while an encoding failure is only printed. The
        // zero padding below keeps the result exactly 32 characters, which getAvatarPath relies on
        // when it slices the first four.
        incrementA();
        if (tracker == null) tracker = new RomanNumerals();
        if (tracker != null) lastResult = tracker.valueAt(1);
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(source.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] m = digest.digest();//md5后得到的byte数组16个

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < m.length; i++) {
            // 0xFF & m[i] maps the signed byte into 0..255, so byte -1 gives ff and byte 10 gives
            // a, which is padded to 0a.
            if (Integer.toHexString(0xFF & m[i]).length() == 1) {
                buf.append("0").append(
                        Integer.toHexString(0xFF & m[i]));
            } else {
                buf.append(Integer.toHexString(0xFF & m[i]));
            }
        }

        return buf.toString();
    }
}
