package app.assistant;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Handles the device's events: AssistantSuspendLambda body 10 merges the two event flows that
 * holder's logger holder gives (a {@link StateFlows}) and hands each event to this handler.
 */
public class DeviceEventHandler {
    /** How long, in milliseconds, an event may take to be handled. */
    public static final long DEFAULT_TIMEOUT = 5000L;

    /** Where the handler's event flows come from. */
    public static final class Holder {
        public final LoggerHolder loggerHolder;

        public Holder(LoggerHolder loggerHolder) {
            this.loggerHolder = loggerHolder;
        }
    }

    public final Holder holder;

    public DeviceEventHandler(Holder holder) {
        this.holder = holder;
    }

    /**
     * The backoff delay (a Duration's long) at which automatic stream recreation gives up: 8 s,
     * so the attempts after 1, 2 and 4 s are the last (SwitchingContinuation kind 4).
     */
    public static final long RETRY_DELAY_LIMIT = DurationValues.of(kotlin.time.DurationUnit.SECONDS, 8);
    /** Recreation attempts since the stream was last ready. */
    public int retryCount;
    /** Gives the EventLogger that the stream's lifecycle events go to. */
    public ScopedProvider loggerSource;
    /** Gives the dispatcher that recreation runs on. */
    public ScopedProvider dispatcherSource;
    /** The scope recreation is launched in; set before a stream is made. */
    public kotlinx.coroutines.CoroutineScope scopeHolder;

    /** The context the streams are made in (their components come from its scope). */
    public Context context;
    /** The stream handed out last; replaced once it is destroyed. */
    private HyraxStream stream;

    /**
     * The stream manager of a context: its streams log to the app's event logger and are made on
     * the IO dispatcher. holder gives the device event flows (null for none).
     */
    public DeviceEventHandler(Context context, Holder holder) {
        this(holder);
        this.context = context;
        this.loggerSource = LazyValueFactory.create(ContextKeys.EVENT_LOGGER);
        this.dispatcherSource = new ScopedProvider(Dispatchers::getIO);
    }

    /**
     * The current stream (a suspend call, for the continuation's caller): a new one is made, on the
     * dispatcher, when none was made yet or the last one was destroyed. Making it fetches the
     * account's token, so it blocks that dispatcher's thread until the stream is opened or failed.
     */
    public Object handle(Continuation continuation) {
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) ScopedProvider.getValue(dispatcherSource);
        return BuildersKt.withContext(dispatcher, (scope, frame) -> currentStream(), continuation);
    }

    /** The current stream, made now when there is none or it was destroyed. */
    public synchronized HyraxStream currentStream() {
        HyraxStream current = stream;
        if (current != null && current.lifecycleObserver.getValue() != ReadinessState.DESTROYED) {
            return current;
        }
        if (scopeHolder == null) {
            scopeHolder = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
                    .plus((CoroutineDispatcher) ScopedProvider.getValue(dispatcherSource)));
        }
        HyraxStream created = new HyraxStream(context);
        stream = created;
        EventLogger.log(null, ScopedProvider.getFieldProvider(loggerSource), created.streamId, null, "STREAM_MANAGER_CREATE_STREAM", null, null, null);
        // Follows the new stream's lifecycle: READY resets the retries, DESTROYED schedules the
        // automatic recreate (SwitchingContinuation kind 4).
        SwitchingContinuation watcher = new SwitchingContinuation(created, 4, this);
        BuildersKt.launch(scopeHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, frame) -> created.lifecycleObserver.collect(watcher, (Continuation) frame));
        created.createStream();
        return created;
    }

    /**
     * A device event: when the last stream was destroyed, a new one is made at once (the retries
     * start over); a live stream is left alone.
     */
    public static final void handleEvent(DeviceEvent event, DeviceEventHandler handler) {
        HyraxStream current;
        synchronized (handler) {
            current = handler.stream;
        }
        if (current == null || current.lifecycleObserver.getValue() != ReadinessState.DESTROYED) {
            return;
        }
        EventLogger.log(null, ScopedProvider.getFieldProvider(handler.loggerSource), current.streamId, null, "STREAM_MANAGER_DEVICE_EVENT", event.name(), null, null);
        handler.retryCount = 0;
        CoroutineScope scope = handler.scopeHolder;
        if (scope != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SuspendTask(handler, null, 7, DurationValues.of(kotlin.time.DurationUnit.SECONDS, 0)));
        }
    }
}
