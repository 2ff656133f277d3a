/*
 * Checks the WhatsApp intents: each call returns 0 and starts an activity aimed at the
 * com.whatsapp package, read back from the activity's shadow.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;

public class WhatsAppShareTest extends Host {
    @Test
    public void openWhatsApp() {
        AppActivity activity = start();
        assertEquals(0, WhatsAppShare.openWhatsApp());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.whatsapp", started.getPackage());
    }

    @Test
    public void openChatWithPhone() {
        AppActivity activity = start();
        assertEquals(0, WhatsAppShare.openChatWithPhone("8613800000000", "", "", "", 0, 0f, false));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("whatsapp://send?phone=8613800000000"), started.getData());
    }

    @Test
    public void shareImageWhatsAppSendsThePictureWhenItExists() throws Exception {
        AppActivity activity = start();
        File file = picture("share.png");
        // The third and fourth arguments go before and after the text, so "score 9" becomes
        // "[score 9]".
        assertEquals(0, WhatsAppShare.shareImageWhatsApp("score 9", "share.png", "[", "]", 0, 0f, false));
        Intent withPicture = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, withPicture.getAction());
        assertEquals("com.whatsapp", withPicture.getPackage());
        assertEquals("image/*", withPicture.getType());
        assertEquals(Uri.fromFile(file), withPicture.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("[score 9]", withPicture.getStringExtra(Intent.EXTRA_TEXT));

        // With no such picture the same text goes out as text/plain with no stream.
        WhatsAppShare.shareImageWhatsApp("score 9", "none.png", "[", "]", 0, 0f, false);
        Intent textOnly = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", textOnly.getType());
        assertNull(textOnly.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("[score 9]", textOnly.getStringExtra(Intent.EXTRA_TEXT));
    }
}
