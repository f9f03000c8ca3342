/*
 * Builds an AccountAuthProviderImpl for a Context supplied by the caller. It passes in the
 * application context, that context's AccountManager, a new OculusAccountAuthTelemetry as
 * listener, an AppContextHandler, a VrAccountManager and the HzAccountManager singleton. The
 * create method checks that the application context and each fetched manager are non-null before
 * using them.
 */
package app.assistant;

import android.accounts.AccountManager;
import android.content.Context;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;
import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;

public abstract class AccountAuthProviderContextFactory {
    public static final AccountAuthProviderImpl create(Context context) {
        // Only the application context reaches the provider, so the Context passed in is not
        // itself kept.
        Context appContext = context.getApplicationContext();
        Preconditions2.requireNotNullArg(appContext);
        AccountManager accountManager = AccountManager.get(appContext);
        Preconditions2.requireNonNull(accountManager);
        AppContextHandler contextHandler = new AppContextHandler(appContext);
        OculusAccountAuthTelemetry listener = new OculusAccountAuthTelemetry();
        HzAccountManager hzAccountManager = HzAccountManager.getInstance(appContext);
        Preconditions2.requireNonNull(hzAccountManager);
        VrAccountManager accountManager2 = new VrAccountManager(appContext);
        return new AccountAuthProviderImpl( accountManager,  appContext,  listener,  contextHandler,  accountManager2, hzAccountManager);
    }
}
