/*
 * Drives DeviceHelper's static calls against a started AppActivity and reads their effects back
 * from Robolectric shadows: clipboard, permission requests, external storage state, secure
 * settings and started intents. The last test works only on DeviceHelper's static counters, with
 * no activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

public class DeviceHelperTest extends Host {
    @Test
    public void copyToClipboard() {
        AppActivity activity = start();
        assertEquals(0, DeviceHelper.copyToClipboard("hello", "", "", "", 0, 0f, false));
        // The clip is read only after the main looper has run its queued work, since the copy may
        // be posted there.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void checkStoragePermissionsAsksUntilBothAreGranted() {
        AppActivity activity = start();
        // Neither permission is held yet, so the result is 0 and both are requested together with
        // request code 2.
        assertEquals(0, DeviceHelper.checkStoragePermissions());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One of the two granted still gives 0; only both give 1.
        assertEquals(0, DeviceHelper.checkStoragePermissions());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(1, DeviceHelper.checkStoragePermissions());
    }

    @Test
    public void getAvatarPathNeedsMountedStorageAndMakesTheFolder() {
        start();
        // With storage removed no folder is made and the path is the empty string.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("", DeviceHelper.getAvatarPath(5));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // md5("image_5.png") starts with 8325
        String folder = AppActivity.writablePath + "avatars/83/25";
        // The folder comes from the hash digits (two levels of two hex characters each) under
        // writablePath/avatars, and the call creates it.
        assertEquals(folder + "/image_5.png", DeviceHelper.getAvatarPath(5));
        assertTrue(new File(folder).isDirectory());
    }

    @Test
    public void deviceModelOsVersionAndUuid() {
        AppActivity activity = start();
        assertEquals(Build.MODEL, DeviceHelper.getDeviceModel());
        assertEquals(Build.VERSION.RELEASE, DeviceHelper.getOsVersion());

        // The same ANDROID_ID gives the same UUID twice, and a different one gives a different
        // UUID, so the UUID follows that setting.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        String uuid = DeviceHelper.getDeviceUuid();
        assertEquals(uuid, DeviceHelper.getDeviceUuid());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "d4e5f6");
        assertNotEquals(uuid, DeviceHelper.getDeviceUuid());
    }

    @Test
    public void openUrlStartsAView() {
        AppActivity activity = start();
        // The last four arguments are unused by this check; only the URL matters.
        DeviceHelper.openUrl("https://example.org/page", "", "", "", 0, 0f, false);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/page"), started.getData());
    }

    @Test
    public void countersClearTogetherOnTheEleventhTickOfAny() {
        DeviceHelper.hasPending = true;
        // After resetting, one tickC and ten tickA leave counterD at 10 and counterC at 1; the
        // next tickA clears counterD, counterC, counterG and sessionStart at once.
        DeviceHelper.resetCounters();
        DeviceHelper.tickC();
        DeviceHelper.counterG = 4;
        for (int i = 0; i < 10; i++) DeviceHelper.tickA();
        assertEquals(10, DeviceHelper.counterD);
        assertEquals(1, DeviceHelper.counterC);
        DeviceHelper.tickA();
        assertEquals(0, DeviceHelper.counterD);
        assertEquals(0, DeviceHelper.counterC);
        assertEquals(0, DeviceHelper.counterG);
        assertEquals(null, DeviceHelper.sessionStart);
    }
}
