// Stand-in for the Facebook SDK's share dialog (the sharing service is not rebuilt here): records
// the content shown; n() says it can show unless a test's own call set canShow false.
package com.facebook.share.d;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static boolean canShow = true;
    public final List<Object> shown = new ArrayList<Object>();

    public a_2(Activity activity) {
    }

    public static boolean n(Class<?> contentType) {
        return canShow;
    }

    public void j(Object content) {
        shown.add(content);
    }
}
