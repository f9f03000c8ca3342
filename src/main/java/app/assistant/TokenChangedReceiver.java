package app.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

/** Tells an {@link AccountAuthProviderImpl}'s listeners that the account's access token changed. */
public final class TokenChangedReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.lorletix.horizon.ACCESS_TOKEN_CHANGED";

    public final AccountAuthProviderImpl provider;

    public TokenChangedReceiver(AccountAuthProviderImpl provider) {
        this.provider = provider;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LoggerFacade.logInfoMessage("AccountAuthProviderImpl", "Access token changed");
        for (Runnable listener : provider.listeners) {
            listener.run();
        }
    }
}
