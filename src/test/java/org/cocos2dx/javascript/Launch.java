/*
 * Prints a few DeviceHelper results after starting the activity, with no assertions.
 */
package org.cocos2dx.javascript;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: Android (Robolectric) opens the launcher activity, then, in the engine's place, a few
 * of the calls that the game's scripts make, on a device whose storage is mounted. Run with: mvn -q test -Dtest=Launch
 */
public class Launch extends Host {
    @Test
    public void run() {
        // Mounted before start so getAvatarPath builds a path instead of returning an empty
        // string.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start();
        System.out.println("getDeviceModel() = " + DeviceHelper.getDeviceModel());
        System.out.println("getOsVersion() = " + DeviceHelper.getOsVersion());
        System.out.println("getAvatarPath(1) = " + DeviceHelper.getAvatarPath(1));
    }
}
