/*
 * Builds an AccountAuthProviderImpl from the Application held in a static field, which is read
 * once when the class initializes. The telemetry listener is whatever the AUTH_TELEMETRY lazy
 * entry yields, cast to StreamEventListener. AccountManager and HzAccountManager are checked to be
 * non-null, and each call creates a new VrAccountManager.
 */
package app.assistant;

import android.accounts.AccountManager;
import android.app.Application;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;
import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;

public abstract class AccountAuthProviderFactory {
    public static final Application application = AppContext.getApplication();

    public static final AccountAuthProviderImpl create() {
        Application app = application;
        AccountManager accountManager = AccountManager.get(app);
        Preconditions2.requireNonNull(accountManager);
        AppContextHandler contextHandler = new AppContextHandler(app);
        ScopedProvider logger = LazyValueFactory.create(ContextKeys.AUTH_TELEMETRY);
        // The cast throws ClassCastException if the AUTH_TELEMETRY entry yields anything other
        // than a StreamEventListener.
        StreamEventListener listener = (StreamEventListener) ScopedProvider.getValue(logger);
        HzAccountManager hzAccountManager = HzAccountManager.getInstance(app);
        Preconditions2.requireNonNull(hzAccountManager);
        VrAccountManager accountManager2 = new VrAccountManager(app);
        return new AccountAuthProviderImpl( accountManager,  app,  listener,  contextHandler,  accountManager2, hzAccountManager);
    }
}
