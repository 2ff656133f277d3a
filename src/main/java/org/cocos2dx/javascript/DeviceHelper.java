/*
 * Static entry points called from the script layer for device facts (model, OS release, a UUID
 * built from the Android ID), clipboard copy, storage permission requests, avatar file paths and
 * opening URLs. Six of them bump their own counter through a tick method; once any counter passes
 * 10, hasPending is set and resetCounters zeroes every counter and clears sessionStart. A lazily
 * created Stopwatch in tracker stamps sessionStart in some entry points, while others store
 * tracker.toMillis(sessionStart) in lastValue. All of this state is static and unsynchronized,
 * shared by every caller.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.cocos2dx.javascript.timing.Stopwatch;

public class DeviceHelper {
    /**
     * Counters are crossed against the tick names: tickA bumps counterD and tickD bumps counterA;
     * counterG is only ever zeroed in this class.
     */
    public static int counterA = 0;
    public static int counterB = 0;
    public static int counterC = 0;
    public static int counterD = 0;
    public static int counterE = 0;
    public static int counterF = 0;
    public static int counterG = 0;
    public static long lastValue = 0L;
    public static boolean hasPending = false;
    public static Date sessionStart = null;
    public static Stopwatch tracker = null;
    /**
     * The limit trips on the eleventh call since the last reset, when the counter reaches 11;
     * hasPending is set first so that resetCounters actually runs and zeroes all counters, not
     * only this one.
     */
    public static void tickA() {
        counterD++;
        if (counterD > 10) {
            hasPending = true;
            resetCounters();
        }
    }
    public static void tickB() {
        counterB++;
        if (counterB > 10) {
            hasPending = true;
            resetCounters();
        }
    }
    public static void tickC() {
        counterC++;
        if (counterC > 10) {
            hasPending = true;
            resetCounters();
        }
    }
    public static void tickD() {
        counterA++;
        if (counterA > 10) {
            hasPending = true;
            resetCounters();
        }
    }
    public static void tickE() {
        counterE++;
        if (counterE > 10) {
            hasPending = true;
            resetCounters();
        }
    }
    public static void tickF() {
        counterF++;
        if (counterF > 10) {
            hasPending = true;
            resetCounters();
        }
    }
    /**
     * Does nothing unless a tick overflow set hasPending, so a direct call is a no-op; clearing
     * sessionStart lets the next stamping call record a fresh start.
     */
    public static void resetCounters() {
        if (!hasPending) return;
        counterD = 0;
        counterB = 0;
        counterC = 0;
        counterA = 0;
        counterE = 0;
        counterF = 0;
        counterG = 0;
        hasPending = false;
        sessionStart = null;
    }
    /**
     * Returns 0 as soon as the copy is queued for the UI thread, before the clipboard is written;
     * -1 only if queuing throws, for example when AppActivity.instance is null. Only textToCopy is
     * used.
     */
    public static int copyToClipboard(String textToCopy, String u1, String u2, String u3, int iv1, float fv1, boolean bv1) {
        if (tracker == null) tracker = new Stopwatch();
        lastValue = tracker.toMillis(sessionStart);
        try {
            Runnable myrun = new Runnable() {
                @Override
                public void run() {
                    // This runs later on the UI thread, so exceptions here are not caught by the
                    // try around runOnUiThread.
                    ClipboardManager mClipboardManager = (ClipboardManager)AppActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("fastcopy", textToCopy);
                    mClipboardManager.setPrimaryClip(mClipData); // 将要复制的文本的信息放置到剪切板
                }
            };
            AppActivity.instance.runOnUiThread(myrun);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    public static int getRequestCode() {
        return 7;
    }

    /**
     * Returns 1 when both read and write storage permissions are held, or on API levels below 23
     * where they are granted at install. Otherwise it starts the system dialog with request code 2
     * and returns 0 at once; the user's answer arrives later through the activity's
     * permission-result callback, not through this value.
     */
    public static int checkStoragePermissions() {

        tickD();
        if (tracker != null && sessionStart == null) sessionStart = tracker.now();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = ContextCompat.checkSelfPermission(AppActivity.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasPermission1 = ContextCompat.checkSelfPermission(AppActivity.instance, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasPermission == PackageManager.PERMISSION_DENIED || hasPermission1 == PackageManager.PERMISSION_DENIED) {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                int REQUEST_EXTERNAL_STORAGE = 2;
                ActivityCompat.requestPermissions(AppActivity.instance, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return 0;
            }
            return 1;
        }
        return 1;
    }

    /**
     * 获取头像存储路径
     *
     * @param id 头像编号
     * @return path
     */
    public static String getAvatarPath(int id) {
        // Returns "" when external storage is not mounted or the hash is empty. The path is
        // returned even when mkdirs fails; only an exception leaves it "".
        tickA();
        if (tracker == null) tracker = new Stopwatch();
        if (!MediaStorageHelper.isExternalStorageMounted()) {
            return "";
        }
        String fileName = "image_" + id + ".png";
        String filePath = "";
         String hash = MediaStorageHelper.md5Hash(fileName);
        if (hash == null || hash == "") {

             return "";
         }
        // The first two hex pairs of the name's digest become two directory levels: for id 5 the
        // name is image_5.png, and a digest starting 3f9c gives writablePath +
        // avatars/3f/9c/image_5.png.
        String c1 = hash.charAt(0) + "" + hash.charAt(1);
        String c2 = hash.charAt(2) + "" + hash.charAt(3);

        String tempPath = AppActivity.writablePath + "avatars/";
        tempPath += c1;
        tempPath += "/";
        tempPath += c2;
        try {
            File file2 = new File(tempPath);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            filePath = tempPath + "/" + fileName;
        } catch (Exception e) {
        }
        return filePath;
    }

    /**
     * 获取js的调跳转native的方法名
     */
    public static String getJumpFunctionName() {
        return "interComFuncJump";
    }


    public static String getDeviceModel() {
        tickE();
        if (tracker == null) tracker = new Stopwatch();
        lastValue = tracker.toMillis(sessionStart);
        return android.os.Build.MODEL;
    }

    public static String getDeviceUuid() {
        tickC();
        if (tracker == null) tracker = new Stopwatch();
        lastValue = tracker.toMillis(sessionStart);
        // android device に一意のID番号 をとりだす
        // UUID形式に変換
        String android_id = AppActivity.getAndroidId();
        // Both halves come from the same 32-bit hashCode: the high long is the hash sign-extended,
        // the low long is the hash shifted up 32 bits, so equal IDs always give the same UUID; a
        // hash of 1 gives 00000000-0000-0001-0000-000100000000.
        String id = (new UUID(android_id.hashCode(), ((long) android_id.hashCode() << 32))).toString();
        return id;
    }

    public static String getOsVersion() {
        tickB();
        if (tracker == null) tracker = new Stopwatch();
        if (tracker != null && sessionStart == null) sessionStart = tracker.now();
        String version = android.os.Build.VERSION.RELEASE;
        return version != null ? version : "";
    }

    /**
     * Only url is used; if no installed app handles it, startActivity throws
     * ActivityNotFoundException to the caller. FLAG_ACTIVITY_NEW_TASK opens the view in its own
     * task.
     */
    public static void openUrl(String url, String u1, String u2, String u3, int iv1, float fv1, boolean bv1) {
        tickF();
        if (tracker == null) tracker = new Stopwatch();
        if (tracker != null && sessionStart == null) sessionStart = tracker.now();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppActivity.instance.startActivity(intent);
    }
}
