package app.assistant;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Prefetch of the user's auth token at service start (kind 6): asks the account provider for the
 * user id and access token, so they are fetched and cached before the first request needs them.
 */
public final class AuthPrefetchTask implements Function2<Object, Object, Object> {
    public final AccountAuthProviderImpl provider;
    public final int kind;

    public AuthPrefetchTask(AccountAuthProviderImpl provider, Continuation completion, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        provider.getUserId();
        provider.getAccessToken();
        return Unit.INSTANCE;
    }
}
