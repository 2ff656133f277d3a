/*
 * Base for the Robolectric tests that need AppActivity running. Before each test it resets the
 * current token, stored profiles, recorded events and recorded scripts, which are static and
 * outlive a single test. start launches the activity from the manifest's launcher intent, and
 * token and picture build the inputs the Facebook and sharing tests feed in.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts AppActivity as Android does, from the manifest's launcher intent, with the stand-ins cleared. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    @Before
    public void clearStandIns() {
        // Guarded because the SDK is not initialized until an activity has started in this
        // process.
        if (FacebookSdk.isInitialized()) AccessToken.setCurrentAccessToken(null);
        FacebookServers.profiles.clear();
        FacebookServers.Events.events.clear();
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    public static AppActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so the activity and SDK start with internet permission.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails when the manifest's launcher is not AppActivity.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs the whole start-up lifecycle, so onCreate's statics are set when this
        // returns.
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    /** A sign-in's token for that user. */
    public static AccessToken token(String userId) {
        // The app id is read from the SDK, so this needs start to have run first.
        return new AccessToken("token-" + userId, FacebookSdk.getApplicationId(), userId, Arrays.asList("public_profile"), null, null, null, null, null, null);
    }

    /** Writes a one-pixel PNG under that name into the public Pictures folder. */
    public static File picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs because the public folder may not exist yet in the emulated storage.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
