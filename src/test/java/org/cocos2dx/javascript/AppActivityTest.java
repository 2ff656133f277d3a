/*
 * Checks that starting AppActivity fills the statics the bridges read, and that sendResultToJs
 * produces one quoted script call.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.AccessToken;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;

public class AppActivityTest extends Host {
    @Test
    public void startSetsWhatTheBridgesRead() {
        AppActivity activity = start();
        assertSame(activity, AppActivity.instance);
        assertEquals(activity.getFilesDir().getAbsolutePath() + "/", AppActivity.writablePath);
        assertNotNull(activity.eventsLogger);
        assertNotNull(AppActivity.shareDialog);
        assertFalse(activity.facebookLoggedIn);

        // A token set before the second start makes that new activity count as logged in, since
        // onCreate reads the current token.
        AccessToken.setCurrentAccessToken(token("7"));
        assertTrue(start().facebookLoggedIn);
    }

    @Test
    public void sendResultToJsCallsTheJumpFunctionWithQuotedStrings() {
        start();
        // a"b must come out as "a\"b" and the empty string as "", with the ints written bare.
        AppActivity.sendResultToJs(24657, 1, 0, "a\"b", "", "c");
        assertEquals("interComFuncJump(24657,1,0,\"a\\\"b\",\"\",\"c\");", Cocos2dxJavascriptJavaBridge.scripts.get(0));
    }
}
