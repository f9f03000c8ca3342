package com.lorletix.auth.libraries.accountauth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;

import app.assistant.AppContextHandler;
import app.assistant.AssistantStateSuspendLambda;
import app.assistant.Lazy2;
import app.assistant.MemorySecureStore;
import app.assistant.OculusAccountAuthProviderCreator;
import app.assistant.Preconditions2;
import app.assistant.ReceiverHost;
import app.assistant.SecureStore;
import app.assistant.StreamEventListener;
import app.assistant.TokenFetchMode;

import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The account's sign-in for the assistant: whether a user is signed in, the tokens of the
 * account (through the {@link OculusAccountAuthProvider} in {@link #providerLazy}), and the
 * receivers that follow token changes and linked-account removals while the provider lives.
 * Its work (bodies 17 to 22 of {@link AssistantStateSuspendLambda}) runs in {@link #coroutineContext}.
 */
public final class AccountAuthProviderImpl {
    /** The account type of the device's user account. */
    public static final String ACCOUNT_TYPE = "com.lorletix";

    public final Context context;
    public final AccountManager accountManager;
    /** Provides the {@link OculusAccountAuthProvider}. */
    public final Lazy2 providerLazy;
    public final CoroutineContext coroutineContext;
    /** Guards {@link #isDestroyed} and the receivers. */
    public final Object lock = new Object();
    public boolean isDestroyed;
    /** Follows access token changes while registered; null otherwise. */
    public BroadcastReceiver tokenReceiver;
    /** Follows linked-account removals while registered; null otherwise. */
    public ReceiverHost linkedAccountRemovedListener;
    /** Run when the access token changes. */
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** The telemetry of the token fetches, the device's account services, and where tokens are kept. */
    public StreamEventListener logger;
    public AppContextHandler contextHandler;
    public VrAccountManager vrAccountManager;
    public HzAccountManager hzAccountManager;
    /** The store of fetched tokens: kept in memory for the provider's life, emptied when the access token changes. */
    public Lazy2 secureStoreLazy;
    /** Tokens come from the store first and are fetched on a miss. */
    public TokenFetchMode fetchMode = TokenFetchMode.PERFORMANCE;

    /**
     * The account provider of the app: tokens through an {@link OculusAccountAuthProvider} made on
     * first use from the device's account services, with its work on the IO dispatcher.
     */
    public AccountAuthProviderImpl(AccountManager accountManager, Context context, StreamEventListener logger, AppContextHandler contextHandler, VrAccountManager vrAccountManager, HzAccountManager hzAccountManager) {
        this.context = context;
        this.accountManager = accountManager;
        this.coroutineContext = Dispatchers.getIO();
        this.logger = logger;
        this.contextHandler = contextHandler;
        this.vrAccountManager = vrAccountManager;
        this.hzAccountManager = hzAccountManager;
        this.secureStoreLazy = Preconditions2.lazy(MemorySecureStore::new);
        this.providerLazy = Preconditions2.lazy(new OculusAccountAuthProviderCreator(this));
        // A token change drops the fetched tokens, so the next fetch reads the new ones.
        listeners.add(() -> {
            SecureStore store = (SecureStore) secureStoreLazy.getValue();
            new java.util.ArrayList<Object>(store.keys()).forEach(key -> store.remove((String) key));
        });
        // Registers its receivers at once, as the callers that destroy (body 18) right after
        // creating one expect.
        init();
    }

    public static HzAccountManager getHzAccountManager(AccountAuthProviderImpl provider) {
        return provider.hzAccountManager;
    }

    public static VrAccountManager getVrAccountManager(AccountAuthProviderImpl provider) {
        return provider.vrAccountManager;
    }

    public AccountAuthProviderImpl(Context context, AccountManager accountManager, Lazy2 providerLazy, CoroutineContext coroutineContext) {
        this.context = context;
        this.accountManager = accountManager;
        this.providerLazy = providerLazy;
        this.coroutineContext = coroutineContext;
    }

    private Job launch(int body) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(coroutineContext);
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                AssistantStateSuspendLambda.newInstance(this, null, body));
    }

    /** Registers the token-change and linked-account receivers (unless already destroyed). */
    public Job init() {
        return launch(17);
    }

    /** Unregisters the receivers for good. */
    public Job destroy() {
        return launch(18);
    }

    /** Fetches the account's tokens ahead of use, into the provider's cache. */
    public void prefetchTokens() {
        launch(21);
        launch(22);
    }

    /** The signed-in account, or null. */
    public Account getAccount() {
        Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        return accounts.length != 0 ? accounts[0] : null;
    }

    /**
     * The signed-in user's id: the account's "user_id" token (kept as "oc_userid"), fetched as
     * {@link #getAccessToken} fetches the access token. Null when no user is signed in.
     */
    public String getUserId() {
        return fetchToken("user_id");
    }

    /** Whether a user is signed in (as a Boolean, for the suspending callers). */
    public Object checkLoggedIn(Continuation continuation) {
        return getAccount() != null;
    }

    /**
     * The signed-in user's access token (the assistant token, "oc_uat"), fetched now through the
     * account provider on this provider's dispatcher; the calling thread waits for it. Null when
     * no user is signed in.
     */
    public String getAccessToken() {
        return fetchToken("");
    }

    private String fetchToken(String type) {
        OculusAccountAuthProvider provider = (OculusAccountAuthProvider) providerLazy.getValue();
        int instanceKey = java.util.concurrent.ThreadLocalRandom.current().nextInt();
        try {
            return (String) BuildersKt.runBlocking(coroutineContext,
                    (scope, continuation) -> OculusAccountAuthProvider.fetchToken(provider, null, type, (Continuation) continuation, instanceKey));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The first linked account's tokens, kept in memory; cleared when that account is removed. */
    public final Lazy2 fbTokenStore = Preconditions2.lazy(MemorySecureStore::new);
    /** The other linked accounts' tokens (keys end in "_" + account name), kept in memory. */
    public final Lazy2 igTokenStore = Preconditions2.lazy(MemorySecureStore::new);
}
