package app.assistant;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the request streams of a context are made with: the executor the native calls (create,
 * cancel) and the stream callbacks run on, the event logger of the request-stream service, the
 * account whose user id and DSAT a stream is opened with, and the realtime-infra config that holds
 * the shared clients.
 */
public final class RequestStreamServices {
    public final Lazy2 executorProvider;
    public final ScopedProvider loggerProvider;
    public final ScopedProvider authProvider;
    public final Lazy2 configProvider;

    public RequestStreamServices(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.executorProvider = Preconditions2.lazy(() -> Executors.newSingleThreadExecutor(new SettingsConfig("RequestStreamService", Thread.NORM_PRIORITY)));
        this.loggerProvider = LazyValueFactory.create(ContextKeys.EVENT_LOGGER);
        Lazy account = LazyKt.lazy(AccountAuthProviderFactory::create);
        this.authProvider = new ScopedProvider(account::getValue);
        this.configProvider = Preconditions2.lazy(() -> new RealtimeInfraConfig(appContext));
    }

    /** The executor, typed. */
    public static ExecutorService executor(RequestStreamServices services) {
        return (ExecutorService) services.executorProvider.getValue();
    }
}
