/*
 * Runs FacebookSdkBridge's static calls against a started AppActivity, with Graph requests and app
 * events answered by the FacebookServers shadows. Sign-in and share screens are caught as intents
 * started for a result, and a sign-in result is fed back through the activity so the login
 * callback runs. What reaches the scripts is read from the bridge's recorded script list.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Test;

public class FacebookSdkBridgeTest extends Host {
    // JSON quoting escapes the URL's slashes, which a script reads back unchanged.
    private static final String ANN = "interComFuncJump(24657,1,0,\"42\",\"Ann\",\"https:\\/\\/pics.example\\/ann.png\");";
    /**
     * The bridge's own static list, cleared before each test by Host.
     */
    private final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;

    private static int login(int authType) throws Exception {
        // The auth type travels in the fifth argument; the others are unused here.
        return FacebookSdkBridge.loginWithReadPermissions("", "", "", "", authType, 0f, false);
    }

    /** What the activity last handed Facebook's own screen (sign-in or share dialog). */
    private static Intent facebookScreen(Activity activity) {
        // Pops the next started-for-result intent, so each call consumes one screen.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loginSendsTheUsersInfoToTheGame() throws Exception {
        AppActivity activity = start();
        // Not signed in, so 1 is returned and the sign-in screen opens; nothing is logged in or
        // sent to the scripts yet.
        assertEquals(1, login(0));
        Intent signIn = facebookScreen(activity);
        // The login request rides in a Bundle under the fragment's request key, and its
        // permissions must include public_profile.
        LoginClient.Request request = signIn.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        assertTrue(request.getPermissions().contains("public_profile"));
        assertFalse(activity.facebookLoggedIn);
        assertTrue(scripts.isEmpty());

        // Registered before the result arrives so the Graph shadow can answer for user 42.
        FacebookServers.profiles.put("42", new JSONObject("{\"id\":\"42\",\"name\":\"Ann\",\"gender\":\"female\","
                + "\"picture\":{\"data\":{\"url\":\"https://pics.example/ann.png\"}}}"));
        // Facebook's login screen answers with user 42's token.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token("42"))));
        assertTrue(activity.facebookLoggedIn);
        assertEquals(Arrays.asList(ANN), scripts);

        // Once signed in, auth type 0 returns 2 and resends the profile without a screen, while
        // auth type 1 returns 1 and opens the sign-in screen again.
        assertEquals(2, login(0));
        assertEquals(Arrays.asList(ANN, ANN), scripts);
        assertEquals(1, login(1));
        facebookScreen(activity);
    }

    @Test
    public void userInfoSendsZeroForAMaleUser() throws Exception {
        start();
        FacebookServers.profiles.put("7", new JSONObject("{\"id\":\"7\",\"name\":\"Bo\",\"gender\":\"male\"}"));
        // A male profile gives 0 in the first int, against 1 for Ann, and a profile without a
        // picture gives an empty URL.
        FacebookSdkBridge.fetchUserInfo(false, token("7"));
        assertEquals(Arrays.asList("interComFuncJump(24657,0,0,\"7\",\"Bo\",\"\");"), scripts);
    }

    @Test
    public void userInfoFailureSendsMinusOneAndEmptyStrings() throws Exception {
        start();
        // No profile for user 9, so the shadow answers with an error and the bridge sends -1 with
        // three empty strings.
        FacebookSdkBridge.fetchUserInfo(false, token("9"));
        assertEquals(Arrays.asList("interComFuncJump(24657,-1,0,\"\",\"\",\"\");"), scripts);
    }

    @Test
    public void eventLogging() {
        start();
        List<Object[]> events = FacebookServers.Events.events;
        // newBundle starts AppActivity.eventBundle, the put calls fill it (the int from the fifth
        // argument), and sendEvent logs it under the name and clears it.
        FacebookSdkBridge.newBundle("", "", "", "", 0, 0f, false);
        FacebookSdkBridge.putStringExtra("level", "w3", "", "", 0, 0f, false);
        FacebookSdkBridge.putClearIntExtra("coins", "", "", "", 120, 0f, false);
        FacebookSdkBridge.sendEvent("level_done", "", "", "", 0, 0f, false);
        Bundle parameters = (Bundle) events.get(0)[2];
        assertEquals("level_done", events.get(0)[0]);
        assertEquals("w3", parameters.getString("level"));
        assertEquals(120, parameters.getInt("coins"));
        assertNull(AppActivity.eventBundle);

        FacebookSdkBridge.newBundle("", "", "", "", 0, 0f, false);
        FacebookSdkBridge.putStringExtra("item", "gem", "", "", 0, 0f, false);
        // The float argument becomes the logged value; 2.5f converts to the double 2.5 exactly, as
        // 1.5f does below.
        FacebookSdkBridge.sendValueBundle("purchase", "", "", "", 0, 2.5f, false);
        assertEquals(2.5, events.get(1)[1]);
        assertEquals("gem", ((Bundle) events.get(1)[2]).getString("item"));
        assertNull(AppActivity.eventBundle);

        FacebookSdkBridge.logEvent("spin", "", "", "", 0, 1.5f, false);
        assertEquals(Arrays.asList("spin", 1.5, null), Arrays.asList(events.get(2)));

        // The request message is what appears as the logged event name.
        FacebookSdkBridge.sendAppRequest("join me", "", "", "", 0, 0f, false);
        assertEquals("join me", events.get(3)[0]);
    }

    @Test
    public void shareContentShowsThePictureOrElseTheLink() throws Exception {
        AppActivity activity = start();
        // No file named none.png exists, so the link alone is shared.
        assertEquals(0, FacebookSdkBridge.shareContent("https://game.example", "none.png", "", "", 0, 0f, false));
        Bundle link = facebookScreen(activity).getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("https://game.example", link.getBundle("params").getString("link"));

        // Facebook's web dialog shares a picture only for a signed-in user.
        AccessToken.setCurrentAccessToken(token("42"));
        picture("brag.png");
        assertEquals(0, FacebookSdkBridge.shareContent("https://game.example", "brag.png", "", "", 0, 0f, false));
        Bundle photo = facebookScreen(activity).getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("share", photo.getString("action"));
    }

    @Test
    public void pendingCallsEmptyOnceSixteenAreHeld() {
        // Both are static, so they are reset here to keep earlier calls from counting.
        FacebookSdkBridge.pendingCalls.clear();
        FacebookSdkBridge.callCount = 0;
        // Fifteen calls stay held; the sixteenth empties the map, and the seventeenth is held
        // again under key "1" as "putstr".
        for (int i = 0; i < 15; i++) FacebookSdkBridge.putStringExtra("k", "v", "", "", 0, 0f, false);
        assertEquals(15, FacebookSdkBridge.getPendingCount());
        FacebookSdkBridge.putStringExtra("k", "v", "", "", 0, 0f, false);
        assertEquals(0, FacebookSdkBridge.getPendingCount());
        FacebookSdkBridge.putStringExtra("k", "v", "", "", 0, 0f, false);
        assertEquals("putstr", FacebookSdkBridge.pendingCalls.get("1"));
    }
}
