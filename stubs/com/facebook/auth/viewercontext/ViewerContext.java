/* Stand-in for outside code (com.facebook.auth.viewercontext.ViewerContext, the maker's auth library): the signed-in user. */
package com.facebook.auth.viewercontext;

import java.util.Objects;

/**
 * Who the app acts for: the user's session token (sessionToken) and user id (userId). EMPTY is the empty context
 * that stands for "nobody signed in" (no token, user id "0").
 */
public class ViewerContext {
    public static final ViewerContext EMPTY = new ViewerContext("", "0");

    /** The session (access) token. */
    public final String sessionToken;
    /** The user id. */
    public final String userId;

    public ViewerContext(String token, String userId) {
        this.sessionToken = token;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ViewerContext)) {
            return false;
        }
        ViewerContext that = (ViewerContext) other;
        return Objects.equals(sessionToken, that.sessionToken) && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionToken, userId);
    }

    @Override
    public String toString() {
        return "ViewerContext{userId=" + userId + "}";
    }
}
