// Stand-in for the Facebook SDK's Graph "me" request (the Graph service is not rebuilt here): k()
// answers with the fields named in the "fields" parameter, taken from the profile that a test
// handed over for the token's user, and with null when there is none.
package com.facebook;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class o0 {
    public interface d_2 {
        void a(JSONObject jsonObject, r0 response);
    }

    /** Profiles by user id. */
    public static final Map<String, JSONObject> profiles = new HashMap<String, JSONObject>();

    private final u token;
    private final d_2 callback;
    private Bundle parameters = new Bundle();

    private o0(u token, d_2 callback) {
        this.token = token;
        this.callback = callback;
    }

    public static o0 B(u token, d_2 callback) {
        return new o0(token, callback);
    }

    public void H(Bundle parameters) {
        this.parameters = parameters;
    }

    public void k() {
        JSONObject profile = token == null ? null : profiles.get(token.n());
        JSONObject answer = null;
        if (profile != null) {
            answer = new JSONObject();
            for (String field : parameters.getString("fields", "").split(",")) {
                try {
                    answer.putOpt(field, profile.opt(field));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        callback.a(answer, new r0(answer));
    }
}
