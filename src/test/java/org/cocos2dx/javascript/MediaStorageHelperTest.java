/*
 * Checks MediaStorageHelper's hashing, picture lookup and storage-state check against a started
 * activity, plus its static counters.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

public class MediaStorageHelperTest extends Host {
    @Test
    public void md5HashIs32LowercaseHexDigits() {
        start();
        // The well-known MD5 of "abc", written as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MediaStorageHelper.md5Hash("abc"));
    }

    @Test
    public void getPictureUriFindsOnlyAnExistingPicture() throws Exception {
        start();
        File file = picture("found.png");
        assertEquals(Uri.fromFile(file), MediaStorageHelper.getPictureUri("found.png"));
        assertNull(MediaStorageHelper.getPictureUri("missing.png"));
        // An empty name finds nothing, like a missing file.
        assertNull(MediaStorageHelper.getPictureUri(""));
    }

    @Test
    public void isExternalStorageMountedFollowsTheState() {
        start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(MediaStorageHelper.isExternalStorageMounted());
        // Any state other than mounted counts as not mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(MediaStorageHelper.isExternalStorageMounted());
    }

    @Test
    public void countersClearTogetherOnTheEleventhCallOfAny() {
        // overLimit is set before the reset and is false at the end, so the check covers it as
        // well as the counters.
        MediaStorageHelper.overLimit = true;
        MediaStorageHelper.resetCounters();
        MediaStorageHelper.incrementA();
        // One incrementA and ten incrementB leave the counts at 1 and 10; the next incrementB
        // clears both.
        for (int i = 0; i < 10; i++) MediaStorageHelper.incrementB();
        assertEquals(1, MediaStorageHelper.counterA);
        assertEquals(10, MediaStorageHelper.counterB);
        MediaStorageHelper.incrementB();
        assertEquals(0, MediaStorageHelper.counterA);
        assertEquals(0, MediaStorageHelper.counterB);
        assertFalse(MediaStorageHelper.overLimit);
    }
}
