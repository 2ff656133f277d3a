/*
 * Launcher activity that, on creation, puts itself and its files path into statics and starts the
 * Facebook SDK with FacebookSdkBridge's app id and client token. It then builds the event logger
 * and share dialog and registers a login callback. A sign-in screen's answer returns through
 * onActivityResult into the callback manager, and a success marks the user logged in and has
 * FacebookSdkBridge fetch the profile. sendResultToJs turns its arguments into one call to the
 * function that DeviceHelper names, run by the script engine.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.widget.ShareDialog;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The launcher. Holds what the bridge classes read, and hands results to the game's scripts.
 */
public class AppActivity extends Activity {
    /**
     * Set by each onCreate, so the newest activity replaces the last; getAndroidId reads through
     * it and so needs a created activity.
     */
    public static AppActivity instance;
    /**
     * Ends in a slash so callers can append names directly, as in writablePath + "avatars/...".
     */
    public static String writablePath;
    public static Bundle eventBundle;
    public static ShareDialog shareDialog;
    public AppEventsLogger eventsLogger;
    /**
     * Set only from the token present at creation and by a successful login; cancel and error
     * leave it as it was.
     */
    public boolean facebookLoggedIn;
    /**
     * Gets activity results only through onActivityResult below.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        writablePath = getFilesDir().getAbsolutePath() + "/";
        // Started here, with the bridge's app id and client token, as no merged manifest starts it.
        FacebookSdk.setApplicationId(FacebookSdkBridge.getAppIdentifier());
        FacebookSdk.setClientToken(FacebookSdkBridge.getClientToken());
        // Must follow the two setters so the SDK starts with them, and come before the logger,
        // dialog and token read below, which use the started SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        eventsLogger = AppEventsLogger.newLogger(this);
        shareDialog = new ShareDialog(this);
        // A token the SDK already holds counts as logged in without a new sign-in.
        facebookLoggedIn = AccessToken.getCurrentAccessToken() != null;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                facebookLoggedIn = true;
                // The new token is passed so the profile fetched is the signed-in user's.
                FacebookSdkBridge.fetchUserInfo(false, result.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login callback registered in onCreate never runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    // Named apart from Context.getDeviceId(), an instance method since API 34.
    public static String getAndroidId() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * JSONObject.quote wraps each string in quotes and escapes quotes and backslashes, so a"b
     * arrives as "a\"b" and an empty string as ""; the three ints are written bare, e.g.
     * 24657,1,0.
     */
    public static void sendResultToJs(int code, int i1, int i2, String s1, String s2, String s3) {
        Cocos2dxJavascriptJavaBridge.evalString(String.format("%s(%d,%d,%d,%s,%s,%s);",
                DeviceHelper.getJumpFunctionName(), code, i1, i2,
                JSONObject.quote(s1), JSONObject.quote(s2), JSONObject.quote(s3)));
    }
}
