/* Stand-in for the OS account service (horizonos.supplement.accountauth.HzAccountManager, a host): it hands out the accounts and tokens the device's account store was given at sign-in. */
package horizonos.supplement.accountauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The headset's account service. Sign-in puts the account and its tokens (the assistant token
 * "oc_uat", the user id "user_id", ...) into the system account store; this hands them out
 * unchanged. Nothing is fetched from a server.
 */
public final class HzAccountManager {
    private static HzAccountManager instance;

    private final Context context;

    private HzAccountManager(Context context) {
        this.context = context;
    }

    /** The service for this application (one per application object). */
    public static synchronized HzAccountManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new HzAccountManager(app);
        }
        return instance;
    }

    /** The first signed-in account of accountType, or null when none is signed in. */
    public Account getDefaultAccountBlocking(String accountType) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
        return accounts.length == 0 ? null : accounts[0];
    }

    /** The token of tokenType that the account was given, or null. appId and options are not used. */
    public String getTokenBlocking(Account account, String tokenType, String appId, Object options) {
        if (account == null) {
            return null;
        }
        return AccountManager.get(context).peekAuthToken(account, tokenType);
    }
}
