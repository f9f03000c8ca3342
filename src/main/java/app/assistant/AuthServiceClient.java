/*
 * Fetches, caches and resets the account credentials behind the viewer session. fetchCredentials
 * reads a user ID and access token from the client's lazily built provider, rejects either one if
 * it is missing or empty, stores both in shared preferences and returns them as a ViewerIdentity.
 * The constructor starts both session states at Empty.INSTANCE and builds the scope that
 * refreshCredentials later cancels. The first client built while the static sharedInstance is null
 * also creates and starts a NetworkUtil.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class AuthServiceClient {

    public static final ViewerIdentity fetchCredentials(AuthServiceClient client)
            throws InterruptedException, ExecutionException, TimeoutException {
        Lazy2<AccountAuthProviderImpl> accountAuthProvider = client.accountAuthProvider;
        // An empty string counts the same as null, so a user ID of "" fails even when the token is
        // present.
        String userId = accountAuthProvider.getValue().getUserId();
        String accessToken = accountAuthProvider.getValue().getAccessToken();
        if (userId == null || userId.length() == 0 || accessToken == null
                || accessToken.length() == 0) {
            Logger2.logErrorMessage(TAG, "Could not obtain user credentials");
            throw ValueHelpers.illegalStateWith("Could not obtain user credentials");
        }
        // The cache is written only after both values pass the check, and apply queues the write
        // without blocking this thread.
        AppPreferencesHolder.INSTANCE.prefs
                .edit()
                .putString(PREF_CACHED_ACCESS_TOKEN, accessToken)
                .putString(PREF_CACHED_USER_ID, userId)
                .apply();
        return new ViewerIdentity(userId, accessToken);
    }

    public final CoroutineScope scope;
    private static final String TAG = "AuthServiceClient";
    private static final String PREF_CACHED_ACCESS_TOKEN = "cached_auth_token";
    private static final String PREF_CACHED_USER_ID = "cached_user_id";

    public final MutableState2<ViewerContextProvider> authSessionState;
    public final MutableState2<ViewerContextProvider> userSessionState;
    public ViewerContextProvider viewerSession;

    public final Lazy2<AccountAuthProviderImpl> accountAuthProvider;
    public final Context appContext;
    public static NetworkUtil sharedInstance;
    public final Object lock;

    public AuthServiceClient(Context appContext, CoroutineContext coroutineContext) {
        Preconditions2.checkNotNullAt(coroutineContext, 1);
        this.appContext = appContext;
        this.userSessionState = new MutableState2(Empty.INSTANCE);
        this.authSessionState = new MutableState2(Empty.INSTANCE);
        this.accountAuthProvider = Preconditions2.lazy(new InitLambda(this, 41));
        // A fresh Job is combined with coroutineContext. Because plus lets the right-hand context
        // win, a Job already inside coroutineContext would replace it.
        this.scope = ContextFactory.create(JobKt.Job(null).plus(coroutineContext));
        this.lock = ObjectFactories.newObject();
        // NetworkUtil is built from the application context, not from appContext itself, and later
        // clients reuse it as long as the field stays set.
        if (sharedInstance == null) {
            Context applicationContext = appContext.getApplicationContext();
            sharedInstance = new NetworkUtil(applicationContext);
            sharedInstance.start();
        }
    }

    public final void refreshCredentials() {
        ContextFactory.cancel(null, this.scope);
        // Checking isInitialized avoids creating the provider just to refresh it. If nothing has
        // read the provider yet, only the scope is cancelled.
        if (this.accountAuthProvider.isInitialized()) {
            AccountAuthProviderImpl provider = this.accountAuthProvider.getValue();
            CoroutineScope providerScope = ContextFactory.create(provider.coroutineContext);
            CoroutineLauncher.launchWithContext(AssistantStateSuspendLambda.newInstance(provider, null, 18), providerScope);
        }
    }
}
