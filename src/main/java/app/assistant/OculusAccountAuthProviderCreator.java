/*
 * Builds a new OculusAccountAuthProvider from one AccountAuthProviderImpl each time invoke runs.
 * It takes that object's account manager, context, fetch mode, logger and coroutine context, plus
 * the HzAccountManager and VrAccountManager read through static accessors. Reading secureStoreLazy
 * initializes that lazy value if it was not initialized yet.
 */
package app.assistant;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;
import com.lorletix.auth.libraries.accountauth.OculusAccountAuthProvider;
import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;

public final class OculusAccountAuthProviderCreator extends FunctionBase implements FloatSupplier {
    public final AccountAuthProviderImpl this$0;

    public OculusAccountAuthProviderCreator(AccountAuthProviderImpl provider) {
        super(0);
        this.this$0 = provider;
    }

    @Override
    public final Object invoke() {
        HzAccountManager hzAccountManager = AccountAuthProviderImpl.getHzAccountManager(this.this$0);
        SecureStore secureStore = (SecureStore) this.this$0.secureStoreLazy.getValue();
        VrAccountManager vrAccountManager = AccountAuthProviderImpl.getVrAccountManager(this.this$0);
        return new OculusAccountAuthProvider(
            this.this$0.accountManager,
            this.this$0.context,
            this.this$0.fetchMode,
            this.this$0.logger,
            secureStore,
            vrAccountManager,
            hzAccountManager,
            this.this$0.coroutineContext
        );
    }
}
