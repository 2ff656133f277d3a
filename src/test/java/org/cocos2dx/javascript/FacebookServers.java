/*
 * Robolectric shadows that answer the SDK inside the JVM. executeAsync calls the request's
 * callback on the calling thread before returning, so the whole profile round trip has finished
 * when the triggering call returns. Profiles and recorded events are static and shared by every
 * test; Host clears both before each one.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-ins for Facebook's servers, which can't be reached here, as Robolectric shadows of the real SDK:
 * a Graph request answers with the profile put in {@link #profiles} for its token's user (an error when
 * there is none), and app events are recorded in {@link Events#events} instead of being sent.
 */
@Implements(GraphRequest.class)
public class FacebookServers {
    /**
     * Keyed by the user id of the request's access token.
     */
    public static final Map<String, JSONObject> profiles = new HashMap<>();
    /**
     * The real request being shadowed; its token and callback are read from it.
     */
    @RealObject private GraphRequest request;

    @Implementation
    protected GraphRequestAsyncTask executeAsync() {
        AccessToken token = request.getAccessToken();
        // No token or no stored profile both give the error answer.
        JSONObject profile = token == null ? null : profiles.get(token.getUserId());
        // A found profile is passed both as raw text and as the parsed object.
        request.getCallback().onCompleted(profile != null ? new GraphResponse(request, null, profile.toString(), profile)
                : new GraphResponse(request, null, new FacebookRequestError(404, "OAuthException", "no such user")));
        // No task object exists, so a caller that keeps the returned task gets null.
        return null;
    }

    /** An event with its name, value (null when none) and parameters. */
    @Implements(AppEventsLogger.class)
    public static class Events {
        /**
         * A value passed as double is boxed to Double, so checks compare with 2.5 or 1.5 rather
         * than float values.
         */
        public static final List<Object[]> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name) {
            events.add(new Object[] {name, null, null});
        }

        @Implementation
        protected void logEvent(String name, double value) {
            events.add(new Object[] {name, value, null});
        }

        @Implementation
        protected void logEvent(String name, Bundle parameters) {
            events.add(new Object[] {name, null, parameters});
        }

        @Implementation
        protected void logEvent(String name, double value, Bundle parameters) {
            events.add(new Object[] {name, value, parameters});
        }
    }
}
