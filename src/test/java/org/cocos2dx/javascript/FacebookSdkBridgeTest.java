package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.d1.x;
import com.facebook.login.e0;
import com.facebook.o0;
import com.facebook.share.c.f;
import com.facebook.share.c.j;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Test;

public class FacebookSdkBridgeTest extends Host {
    // JSON quoting escapes the URL's slashes, which a script reads back unchanged.
    private static final String ANN = "interComFuncJump(24657,1,0,\"42\",\"Ann\",\"https:\\/\\/pics.example\\/ann.png\");";
    private final List<String> scripts = Cocos2dxJavascriptJavaBridge.scripts;

    private static int login(int authType) throws Exception {
        return FacebookSdkBridge.loginWithReadPermissions("", "", "", "", authType, 0f, false);
    }

    @Test
    public void loginSendsTheUsersInfoToTheGame() throws Exception {
        AppActivity activity = start();
        assertEquals(1, login(0));
        assertEquals(Arrays.asList("public_profile"), e0.g().askedPermissions);
        assertFalse(activity.facebookLoggedIn);
        assertTrue(scripts.isEmpty());

        e0.account = "42";
        o0.profiles.put("42", new JSONObject("{\"id\":\"42\",\"name\":\"Ann\",\"gender\":\"female\","
                + "\"picture\":{\"data\":{\"url\":\"https://pics.example/ann.png\"}}}"));
        assertEquals(1, login(0));
        assertTrue(activity.facebookLoggedIn);
        assertEquals(Arrays.asList(ANN), scripts);

        assertEquals(2, login(0));
        assertEquals(Arrays.asList(ANN, ANN), scripts);
        assertEquals(1, login(1));
        assertEquals(3, e0.g().askedPermissions.size());
    }

    @Test
    public void userInfoSendsZeroForAMaleUser() throws Exception {
        start();
        e0.account = "7";
        o0.profiles.put("7", new JSONObject("{\"id\":\"7\",\"name\":\"Bo\",\"gender\":\"male\"}"));
        login(0);
        assertEquals(Arrays.asList("interComFuncJump(24657,0,0,\"7\",\"Bo\",\"\");"), scripts);
    }

    @Test
    public void userInfoFailureSendsMinusOneAndEmptyStrings() throws Exception {
        start();
        e0.account = "9";
        login(0);
        assertEquals(Arrays.asList("interComFuncJump(24657,-1,0,\"\",\"\",\"\");"), scripts);
    }

    @Test
    public void eventLogging() {
        AppActivity activity = start();
        List<x.Event> events = activity.eventsLogger.events;
        FacebookSdkBridge.newBundle("", "", "", "", 0, 0f, false);
        FacebookSdkBridge.putStringExtra("level", "w3", "", "", 0, 0f, false);
        FacebookSdkBridge.putClearIntExtra("coins", "", "", "", 120, 0f, false);
        FacebookSdkBridge.sendEvent("level_done", "", "", "", 0, 0f, false);
        assertEquals("level_done", events.get(0).name);
        assertEquals("w3", events.get(0).parameters.getString("level"));
        assertEquals(120, events.get(0).parameters.getInt("coins"));
        assertNull(AppActivity.eventBundle);

        FacebookSdkBridge.newBundle("", "", "", "", 0, 0f, false);
        FacebookSdkBridge.putStringExtra("item", "gem", "", "", 0, 0f, false);
        FacebookSdkBridge.sendValueBundle("purchase", "", "", "", 0, 2.5f, false);
        assertEquals(2.5, events.get(1).value, 0);
        assertEquals("gem", events.get(1).parameters.getString("item"));
        assertNull(AppActivity.eventBundle);

        FacebookSdkBridge.logEvent("spin", "", "", "", 0, 1.5f, false);
        assertEquals("spin", events.get(2).name);
        assertEquals(1.5, events.get(2).value, 0);
        assertNull(events.get(2).parameters);

        FacebookSdkBridge.sendAppRequest("join me", "", "", "", 0, 0f, false);
        assertEquals("join me", events.get(3).name);
    }

    @Test
    public void shareContentShowsThePictureOrElseTheLink() throws Exception {
        start();
        List<Object> shown = AppActivity.shareDialog.shown;
        picture("brag.png");
        assertEquals(0, FacebookSdkBridge.shareContent("https://game.example", "brag.png", "", "", 0, 0f, false));
        assertTrue(shown.get(0) instanceof j);

        assertEquals(0, FacebookSdkBridge.shareContent("https://game.example", "none.png", "", "", 0, 0f, false));
        assertEquals(Uri.parse("https://game.example"), ((f) shown.get(1)).link);

        com.facebook.share.d.a_2.canShow = false;
        assertEquals(-1, FacebookSdkBridge.shareContent("https://game.example", "brag.png", "", "", 0, 0f, false));
        assertEquals(2, shown.size());
    }

    @Test
    public void pendingCallsEmptyOnceSixteenAreHeld() {
        FacebookSdkBridge.pendingCalls.clear();
        FacebookSdkBridge.callCount = 0;
        for (int i = 0; i < 15; i++) FacebookSdkBridge.putStringExtra("k", "v", "", "", 0, 0f, false);
        assertEquals(15, FacebookSdkBridge.getPendingCount());
        FacebookSdkBridge.putStringExtra("k", "v", "", "", 0, 0f, false);
        assertEquals(0, FacebookSdkBridge.getPendingCount());
        FacebookSdkBridge.putStringExtra("k", "v", "", "", 0, 0f, false);
        assertEquals("putstr", FacebookSdkBridge.pendingCalls.get("1"));
    }
}
