package app.assistant;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The signed-in user's assistant token: the auth token of type {@link #TOKEN_TYPE} of the
 * device's account of type {@link #ACCOUNT_TYPE}, as the OS account manager holds it. null when
 * there is no such account or token.
 */
public final class AuthTokenProvider {
    public static final String ACCOUNT_TYPE = "com.lorletix";
    public static final String TOKEN_TYPE = "oc_uat";

    /** The account the last token came from. */
    public static final class Session {
        public String userId;
        public String accessToken;
    }

    public final Context context;
    public final Session session = new Session();

    public AuthTokenProvider(Context context) {
        this.context = context;
    }

    /** The token, or null. */
    public String get() {
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            return null;
        }
        String token = manager.peekAuthToken(accounts[0], TOKEN_TYPE);
        session.userId = accounts[0].name;
        session.accessToken = token;
        return token;
    }

    /** The token of the provider that holder gives. */
    public static String getToken(LoggerHolder holder) {
        return ((AuthTokenProvider) holder.get()).get();
    }
}
