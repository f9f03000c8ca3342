/* Stand-in for outside code (com.facebook.auth.viewercontext.ViewerContext, the maker's auth library): the signed-in user. */
package com.facebook.auth.viewercontext;

import java.util.Objects;

/**
 * Who the app acts for: the user's session token (A01) and user id (A06). A0E is the empty context
 * that stands for "nobody signed in" (no token, user id "0").
 */
public class ViewerContext {
    public static final ViewerContext A0E = new ViewerContext("", "0");

    /** The session (access) token. */
    public final String A01;
    /** The user id. */
    public final String A06;

    public ViewerContext(String token, String userId) {
        this.A01 = token;
        this.A06 = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ViewerContext)) {
            return false;
        }
        ViewerContext that = (ViewerContext) other;
        return Objects.equals(A01, that.A01) && Objects.equals(A06, that.A06);
    }

    @Override
    public int hashCode() {
        return Objects.hash(A01, A06);
    }

    @Override
    public String toString() {
        return "ViewerContext{userId=" + A06 + "}";
    }
}
