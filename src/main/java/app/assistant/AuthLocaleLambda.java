/*
 * A one-argument function that ignores its argument and, on each call, builds a new
 * AuthLocaleState from the captured data store, token and locale. The locale is checked when the
 * function is invoked, not when it is constructed.
 */
package app.assistant;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class AuthLocaleLambda extends FunctionBase implements Function1<Object, Object> {
    public final String accessToken;
    public final ViewerContextProvider authDataStore;
    public final Locale locale;

    public AuthLocaleLambda(ViewerContextProvider authDataStore, String accessToken, Locale locale) {
        super(1);
        this.accessToken = accessToken;
        this.locale = locale;
        this.authDataStore = authDataStore;
    }

    public final Object invoke(Object argument) {
        String token = this.accessToken;
        Locale currentLocale = this.locale;
        // Only the locale goes through this check; the token is passed on as stored.
        Preconditions2.requireNonNull(currentLocale);
        return new AuthLocaleState(this.authDataStore, token, currentLocale);
    }
}
