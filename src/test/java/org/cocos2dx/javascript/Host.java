package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.facebook.login.e0;
import com.facebook.o0;
import com.facebook.u;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        u.setCurrent(null);
        e0.account = null;
        e0.g().askedPermissions.clear();
        o0.profiles.clear();
        com.facebook.share.d.a_2.canShow = true;
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    public static AppActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    /** Writes a one-pixel PNG under that name into the public Pictures folder. */
    public static File picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
