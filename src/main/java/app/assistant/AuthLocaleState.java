package app.assistant;

import java.util.Locale;

/** What AuthLocaleLambda builds: the auth data store with the access token and locale to use. */
public final class AuthLocaleState {
    public final ViewerContextProvider authDataStore;
    public final String accessToken;
    public final Locale locale;

    public AuthLocaleState(ViewerContextProvider authDataStore, String accessToken, Locale locale) {
        this.authDataStore = authDataStore;
        this.accessToken = accessToken;
        this.locale = locale;
    }
}
