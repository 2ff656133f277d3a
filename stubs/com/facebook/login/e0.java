// Stand-in for the Facebook SDK's sign-in manager (the sign-in service is not rebuilt here): l()
// records the permissions asked and completes at once. With the account (a user id) that a test
// handed it, it makes that user's token current and reports it; with none, a cancelled sign-in.
package com.facebook.login;

import android.app.Activity;

import com.facebook.u;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class e0 {
    public interface Callback {
        void onSuccess(u token);

        void onCancel();
    }

    private static final e0 instance = new e0();
    public static String account;
    public final List<String> askedPermissions = new ArrayList<String>();
    private Callback callback;

    public static e0 g() {
        return instance;
    }

    public void registerCallback(Callback callback) {
        this.callback = callback;
    }

    public void l(Activity activity, Collection<String> permissions) {
        askedPermissions.addAll(permissions);
        if (account == null) {
            if (callback != null) callback.onCancel();
            return;
        }
        u token = new u(account);
        u.setCurrent(token);
        if (callback != null) callback.onSuccess(token);
    }
}
