package app.assistant;

/** The user id and auth token a voice session is opened with. */
public final class UserCredentials {
    public final String userId;
    public final String authToken;

    public UserCredentials(String userId, String authToken) {
        this.userId = userId;
        this.authToken = authToken;
    }
}
