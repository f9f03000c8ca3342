package app.assistant;

/** The signed-in user's id and session token, as read from the account provider. */
public final class ViewerIdentity {
    public final String userId;
    public final String sessionToken;

    public ViewerIdentity(String userId, String sessionToken) {
        this.userId = userId;
        this.sessionToken = sessionToken;
    }
}
