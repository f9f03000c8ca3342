/*
 * Keeps one process-wide binding to the app manager service and shares it among registered
 * connection callbacks. On connect it wraps the binder, reports how long binding took, fetches the
 * service version, re-registers each binder listener whose listener map is non-empty, sets the
 * connected flag and calls onReady on every client. On disconnect it reports the loss, clears the
 * flag and version, calls onFailed on every client and may schedule a reconnect. All state is
 * static, so every instance and helper reads the same fields. Each connection change, and each
 * error passed to logError, goes to telemetry as an event carrying the current version, client
 * list and connection state.
 */
package app.assistant;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.util.Log;

import com.meta.libraries.appmanager.aidl.IAppManager;
import com.meta.libraries.appmanager.aidl.IAppManager$Stub$Proxy;

import horizonos.os.telemetry.TelemetryManager;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ExceptionsKt;

public final class AppManagerClient implements ServiceConnection {
    /**
     * Shared instance passed to the platform as the ServiceConnection, for example when the
     * disconnect runnable unbinds it. Neither constructor sets any state.
     */
    public static final AppManagerClient INSTANCE = new AppManagerClient(0);
    /**
     * Background looper named app_mgr_client. The handler built on it runs the delayed reconnect
     * posted from onServiceDisconnected.
     */
    public static final HandlerThread handlerThread;
    public static final Handler handler;
    public static final ExecutorService executor;
    public static final AtomicBoolean connected;
    /**
     * Connection callbacks keyed by the listener's hashCode() as an Integer, which is the key the
     * disconnect runnable removes. Whether this map is empty decides both reconnecting and
     * unbinding.
     */
    public static final ConcurrentHashMap clients;
    /**
     * Volatile because onServiceConnected writes it and other threads read it. Each use reads it
     * again and throws if it is still null.
     */
    public static volatile IAppManager appManager;
    /**
     * elapsedRealtime in milliseconds when a connect began. onServiceConnected subtracts it from
     * the current time to get the reported duration.
     */
    public static long connectStartTime;
    /**
     * Holds the version returned by getVersion(), or "not_available" before a connection and after
     * a disconnect. Every event copies whatever value is here.
     */
    public static String ocmsVersion = "not_available";
    /**
     * On each connect, these three maps decide only by being empty or not whether the matching
     * binder listener is registered with the service.
     */
    public static final ConcurrentHashMap binderAppManagerListeners;
    public static final ConcurrentHashMap assetSessionListeners;
    public static final ConcurrentHashMap installQueueListeners;
    /** The one binder of each kind that is registered with the service, and later unregistered. */
    public static final AppManagerClient$binderAssetInstallSessionListener$1 binderAssetInstallSessionListener = new AppManagerClient$binderAssetInstallSessionListener$1();
    public static final AppManagerClient$binderAppInstallQueueListener$1 binderAppInstallQueueListener = new AppManagerClient$binderAppInstallQueueListener$1();
    /**
     * Posted 3000 ms after a disconnect while clients remain. If it is null, no reconnect is
     * scheduled.
     */
    public static volatile Runnable reconnectRunnable;

    static {
        HandlerThread thread = new HandlerThread("app_mgr_client");
        handlerThread = thread;
        thread.start();
        handler = CommonHelpers.createHandler(handlerThread);
        ExecutorService executors = Executors.newSingleThreadExecutor();
        Checks.checkNotNull(executors);
        executor = executors;
        connected = CommonHelpers.newFalseFlag();
        clients = ObjectFactories.newConcurrentHashMap();
        // Installs the fallback implementation for the generated AIDL proxy. A second install
        // throws, so it runs once, during class initialization.
        AppManagerClient$1 defaultImpl = new AppManagerClient$1();
        if (IAppManager$Stub$Proxy.sDefaultImpl != null) {
            throw ValueHelpers.illegalStateWith("setDefaultImpl() called twice");
        } else {
            IAppManager$Stub$Proxy.sDefaultImpl = defaultImpl;
            // The three listener maps are created only on this branch, after the fallback is in
            // place.
            binderAppManagerListeners = ObjectFactories.newConcurrentHashMap();
            assetSessionListeners = ObjectFactories.newConcurrentHashMap();
            installQueueListeners = ObjectFactories.newConcurrentHashMap();
        }
    }

    public AppManagerClient() {
    }

    public AppManagerClient(int i) {
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        Checks.checkNotNullArg(service, 1);
        IInterface binder;
        IAppManager proxy;
        String descriptor = IAppManager.DESCRIPTOR;
        // A binder from the same process returns its local IAppManager here. Any other binder is
        // wrapped in a proxy that forwards calls through it.
        binder = service.queryLocalInterface(descriptor);
        if (binder != null && binder instanceof IAppManager) {
            proxy = (IAppManager) binder;
        } else {
            IAppManager$Stub$Proxy stubProxy = new IAppManager$Stub$Proxy();
            proxy = stubProxy;
            // The proxy sends every call through mRemote, so this must be set before appManager is
            // published below.
            stubProxy.mRemote = service;
        }
        appManager = proxy;
        // Example: a connect that started at 10000 ms and finishes at 10250 ms logs a duration of
        // 250.
        long duration = SystemClock.elapsedRealtime() - AppManagerClient.connectStartTime;
        AppManagerStateEventLogger logger = newStateEventLogger();
        logger.setApiIdentifier("onServiceConnected()");
        Long valueOf = Long.valueOf(duration);
        if (valueOf != null) {
            ProtoBuilder builder = logger.builder;
            long longValue = valueOf.longValue();
            builder.prepareMutation();
            AppManagerStateEvent event = (AppManagerStateEvent) builder.message;
            int fieldNumber = AppManagerStateEvent.APIIDENTIFIER_FIELD_NUMBER;
            // Each presence bit in these events is 1 << (field number − 1). Duration is field 4,
            // so it sets 8.
            event.bitField0_ |= 8;
            event.duration_ = longValue;
        }
        logEvent(logger);
        try {
            IAppManager appManager = AppManagerClient.appManager;
            if (appManager == null) {
                Checks.throwUninitialized("appManager");
                throw Errors.createAndThrow();
            } else {
                // Fetched first, so every event logged after this carries the new version. A dead
                // service fails here, before connected is set.
                AppManagerClient.ocmsVersion = appManager.getVersion();
                if (!AppManagerClient.binderAppManagerListeners.isEmpty()) {
                    Log.i("AppManagerClient", "Registering AppManager binder listener");
                    appManager = AppManagerClient.appManager;
                    if (appManager == null) {
                        Checks.throwUninitialized("appManager");
                        throw Errors.createAndThrow();
                    } else {
                        // A new listener object is registered on each connect, unlike the two
                        // shared binders below.
                        appManager.registerAsyncListener(new AppManagerClient$binderAppManagerListener$1());
                    }
                }
                if (!AppManagerClient.assetSessionListeners.isEmpty()) {
                    // A failure here is only logged, so the install-queue registration and the
                    // onReady calls still happen.
                    try {
                        appManager = AppManagerClient.appManager;
                        if (appManager == null) {
                            Checks.throwUninitialized("appManager");
                            throw Errors.createAndThrow();
                        } else {
                            appManager.registerAssetInstallSessionListener(binderAssetInstallSessionListener);
                        }
                    } catch (Exception e) {
                        StringUtils.logWithMessage("Failed to re-register asset listener on reconnect: ", e.getMessage(),
                                "AppManagerClient", e);
                    }
                }
                if (!AppManagerClient.installQueueListeners.isEmpty()) {
                    try {
                        appManager = AppManagerClient.appManager;
                        if (appManager == null) {
                            Checks.throwUninitialized("appManager");
                            throw Errors.createAndThrow();
                        } else {
                            appManager.registerAppInstallQueueListener(binderAppInstallQueueListener);
                        }
                    } catch (Exception e) {
                        StringUtils.logWithMessage("Failed to re-register app install queue listener on reconnect: ",
                                e.getMessage(), "AppManagerClient", e);
                    }
                }
                // Set only after the version and listeners are in place, so clients told onReady
                // find a usable service.
                AppManagerClient.connected.set(true);
                Iterator iterator = StringUtil.mapIterator(clients);
                while (iterator.hasNext()) {
                    ((ConnectionCallback) StringUtil.nextValue(iterator)).onReady();
                }
            }
        } catch (DeadObjectException e) {
            // The service died during the connect, so connected stays false and no client is told
            // onReady.
            Log.w("AppManagerClient", "Encountered DeadObjectException before onServiceConnected is completed");
        } catch (Exception e) {
            StringUtils.logWithMessage("onServiceConnected failed: ", e.getMessage(), "AppManagerClient", e);
            Iterator iterator = StringUtil.mapIterator(clients);
            while (iterator.hasNext()) {
                CommonUtils.consumeNextValue(iterator);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Logged before the state is cleared, so the event still shows CONNECTED, the old version
        // and the client list at the moment of loss.
        AppManagerStateEventLogger logger = newStateEventLogger();
        logger.setApiIdentifier("onServiceDisconnected()");
        logEvent(logger);
        AppManagerClient.connected.set(false);
        AppManagerClient.ocmsVersion = "not_available";
        Map clients = AppManagerClient.clients;
        Iterator iterator = StringUtil.mapIterator(clients);
        while (iterator.hasNext()) {
            ((ConnectionCallback) StringUtil.nextValue(iterator)).onFailed();
        }
        // Reconnects only while some client still wants the service. With no clients left, the
        // binding stays down.
        if (!clients.isEmpty()) {
            Runnable reconnectRunnable = AppManagerClient.reconnectRunnable;
            if (reconnectRunnable != null) {
                AppManagerClient.handler.postDelayed(reconnectRunnable, 3000L);
            }
        }
    }

    /**
     * Builds a state event with the version, client list and connection state already filled in.
     * Callers then add the API identifier, and the duration where they have one, before calling
     * logEvent.
     */
    public static final AppManagerStateEventLogger newStateEventLogger() {
        String state;
        AppManagerStateEventLogger logger = new AppManagerStateEventLogger();
        String ocmsVersion = AppManagerClient.ocmsVersion;
        if (ocmsVersion != null) {
            ProtoBuilder builder = logger.builder;
            // prepareMutation must precede every write to builder.message, so the builder mutates its
            // own copy and never the shared DEFAULT_INSTANCE.
            builder.prepareMutation();
            AppManagerStateEvent event = (AppManagerStateEvent) builder.message;
            int fieldNumber = AppManagerStateEvent.APIIDENTIFIER_FIELD_NUMBER;
            event.bitField0_ |= 0x80;
            event.ocmsVersion_ = ocmsVersion;
        }
        // Stores the client map as text, so the event shows which hash-code keys were registered
        // when it was built.
        String clients = AppManagerClient.clients.toString();
        if (clients != null) {
            ProtoBuilder builder = logger.builder;
            builder.prepareMutation();
            AppManagerStateEvent event = (AppManagerStateEvent) builder.message;
            int fieldNumber = AppManagerStateEvent.APIIDENTIFIER_FIELD_NUMBER;
            event.bitField0_ |= 4;
            event.connectedClients_ = clients;
        }
        boolean connected = AppManagerClient.connected.get();
        if (connected) {
            state = "CONNECTED";
        } else if (!connected) {
            state = "NOT_CONNECTED";
        } else {
            throw Exceptions.noWhenBranchMatched();
        }
        ProtoBuilder builder = logger.builder;
        builder.prepareMutation();
        AppManagerStateEvent event = (AppManagerStateEvent) builder.message;
        int fieldNumber = AppManagerStateEvent.APIIDENTIFIER_FIELD_NUMBER;
        // Presence bit 0x100 is field 9, which holds CONNECTED or NOT_CONNECTED as read from the
        // shared flag.
        event.bitField0_ |= 0x100;
        event.currentConnectionState_ = state;
        return logger;
    }

    /**
     * Sends an error or state logger to telemetry under the event id for its type; any other type
     * is only written to logcat. Failures while reporting are caught and logged, so this method
     * does not throw to its caller.
     */
    public static final void logEvent(Object builder) {
        try {
            EventPopulator builderConsumer;
            int eventId;
            if (builder instanceof AppManagerErrorEventLogger) {
                ErrorEventPayload payload = new ErrorEventPayload(builder);
                builderConsumer = new EventPopulator(payload, 0);
                eventId = 129265;
            } else if (builder instanceof AppManagerStateEventLogger) {
                StateEventPayload payload = new StateEventPayload(builder);
                builderConsumer = new EventPopulator(payload, 1);
                eventId = 124136;
            } else {
                Log.e("AppManagerClient", "Failed to log event: Unknown event builder type");
                return;
            }
            TelemetryManager.reportPlatformEvent(eventId, builderConsumer);
        } catch (Exception e) {
            StringUtils.logWithMessage("Failed to log event. Ex: ", e.getMessage(), "AppManagerClient", e);
        }
    }

    /**
     * Writes the exception to logcat first. It then reports an error event with the same version,
     * client-list and state fields as a state event, plus the full stack trace and the request id.
     */
    public static final void logError(String requestId, Throwable exception) {
        Log.e("AppManagerClient",
                CommonUtils.concatWith("Encountered ", StringUtil.describe(exception), ValueHelpers.newStringBuilder()),
                exception);
        AppManagerErrorEventLogger logger = new AppManagerErrorEventLogger();
        String ocmsVersion = AppManagerClient.ocmsVersion;
        if (ocmsVersion != null) {
            ProtoBuilder builder = logger.builder;
            builder.prepareMutation();
            AppManagerErrorEvent event = (AppManagerErrorEvent) builder.message;
            int fieldNumber = AppManagerErrorEvent.APIIDENTIFIER_FIELD_NUMBER;
            event.bitField0_ |= 0x80;
            event.ocmsVersion_ = ocmsVersion;
        }
        String clients = AppManagerClient.clients.toString();
        if (clients != null) {
            ProtoBuilder builder = logger.builder;
            builder.prepareMutation();
            AppManagerErrorEvent event = (AppManagerErrorEvent) builder.message;
            int fieldNumber = AppManagerErrorEvent.APIIDENTIFIER_FIELD_NUMBER;
            event.bitField0_ |= 4;
            event.connectedClients_ = clients;
        }
        boolean connected = AppManagerClient.connected.get();
        String state;
        if (connected) {
            state = "CONNECTED";
        } else if (!connected) {
            state = "NOT_CONNECTED";
        } else {
            throw Exceptions.noWhenBranchMatched();
        }
        ProtoBuilder builder = logger.builder;
        builder.prepareMutation();
        AppManagerErrorEvent event = (AppManagerErrorEvent) builder.message;
        int fieldNumber = AppManagerErrorEvent.APIIDENTIFIER_FIELD_NUMBER;
        event.bitField0_ |= 0x100;
        event.currentConnectionState_ = state;
        // Stored as text under bit 0x40, field 7, so the whole trace travels with the event.
        String stackTrace = ExceptionsKt.stackTraceToString(exception);
        builder.prepareMutation();
        AppManagerErrorEvent event2 = (AppManagerErrorEvent) builder.message;
        event2.bitField0_ |= 0x40;
        event2.exception_ = stackTrace;
        // The request id uses bit 0x20, field 6.
        builder.prepareMutation();
        AppManagerErrorEvent event3 = (AppManagerErrorEvent) builder.message;
        event3.bitField0_ |= 0x20;
        event3.requestId_ = requestId;
        logEvent(logger);
    }
}
