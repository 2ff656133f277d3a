// Stand-in for the Facebook SDK's Graph response (the Graph service is not rebuilt here): holds the
// answer's JSON, null when there is none.
package com.facebook;

import org.json.JSONObject;

public class r0 {
    public final JSONObject json;

    public r0(JSONObject json) {
        this.json = json;
    }
}
