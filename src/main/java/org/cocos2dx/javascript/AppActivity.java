package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.facebook.d1.x;
import com.facebook.login.e0;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The launcher. Holds what the bridge classes read, and hands results to the game's scripts.
 */
public class AppActivity extends Activity {
    public static AppActivity instance;
    public static String writablePath;
    public static Bundle eventBundle;
    public static com.facebook.share.d.a_2 shareDialog;
    public x eventsLogger;
    public boolean facebookLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        writablePath = getFilesDir().getAbsolutePath() + "/";
        eventsLogger = new x();
        shareDialog = new com.facebook.share.d.a_2(this);
        facebookLoggedIn = com.facebook.u.d() != null;
        e0.g().registerCallback(new e0.Callback() {
            @Override
            public void onSuccess(com.facebook.u token) {
                facebookLoggedIn = true;
                FacebookSdkBridge.fetchUserInfo(false, token);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // Named apart from Context.getDeviceId(), an instance method since API 34.
    public static String getAndroidId() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void sendResultToJs(int code, int i1, int i2, String s1, String s2, String s3) {
        Cocos2dxJavascriptJavaBridge.evalString(String.format("%s(%d,%d,%d,%s,%s,%s);",
                DeviceHelper.getJumpFunctionName(), code, i1, i2,
                JSONObject.quote(s1), JSONObject.quote(s2), JSONObject.quote(s3)));
    }
}
