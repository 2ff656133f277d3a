// Stand-in for the Facebook SDK's access token (its sign-in service is not rebuilt here): the
// token of one user id; d() is the current one, null until a sign-in.
package com.facebook;

public class u {
    private static u current;
    private final String userId;

    public u(String userId) {
        this.userId = userId;
    }

    public static u d() {
        return current;
    }

    public static void setCurrent(u token) {
        current = token;
    }

    public String n() {
        return userId;
    }
}
