/*
 * Android bound service that answers context and action requests through its binder and holds
 * everything those requests look up. At construction it builds two ordered maps: catalog actions
 * to handlers, and supported context schemas to providers. Each handler or provider is resolved
 * from ScopeRegistry by a key chosen from its enum ordinal. onCreate opens the settings
 * connection, registers the package context provider and then releases readyLatch, which the
 * binder's context calls wait on. onDestroy drops this client from the settings connector,
 * unbinding once its count reaches zero, then closes the payload builder's client and unregisters
 * the package provider.
 */
package com.lorletix.osactionscontext.services;

import app.assistant.ActionCatalog;
import app.assistant.ActionContextBuilder;
import app.assistant.ActionSchema;
import app.assistant.ActionType;
import app.assistant.AppContext;
import app.assistant.AppFunctionsFactory;
import app.assistant.ArrayLists;
import app.assistant.BaseServiceConnector;
import app.assistant.ComposerUtils;
import app.assistant.ConnectionErrorLogger;
import app.assistant.ConnectionStateHolder;
import app.assistant.ContextDescriptors;
import app.assistant.ContextKeys;
import app.assistant.ContextSchema;
import app.assistant.ContextType;
import app.assistant.Errors;
import app.assistant.Exceptions;
import app.assistant.FeatureGate;
import app.assistant.HashCapacity;
import app.assistant.IdentityMapCache;
import app.assistant.InteractionHost;
import app.assistant.Lazy2;
import app.assistant.LazyFactory;
import app.assistant.LazyFactory2;
import app.assistant.LazyValueFactory;
import app.assistant.ListFactory;
import app.assistant.Logger2;
import app.assistant.NoOpSupplier;
import app.assistant.PackageContextProvider;
import app.assistant.Preconditions3;
import app.assistant.ScopeRegistry;
import app.assistant.ScopedProvider;
import app.assistant.ServiceConnectionState;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lorletix.osactionscontext.services.utils.AgenticPayloadBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;

public final class ActionsContextService extends Service implements InteractionHost {
    /**
     * Set in onCreate and set back to null in onDestroy. onDestroy skips the disconnect work when
     * it is null.
     */
    public ConnectionStateHolder settingsConnection;
    /**
     * Obtained from Lazy2.instance() in onCreate. A null instance aborts onCreate.
     */
    public ActionContextBuilder settingsProvider;
    /**
     * Its appActionsClient is closed in onDestroy.
     */
    public final AgenticPayloadBuilder payloadBuilder = new AgenticPayloadBuilder(this);
    /**
     * Backs getProperty and setProperty. Both reject a null key, and the setter also
     * rejects a null value.
     */
    public final IdentityMapCache contextStore = new IdentityMapCache(0);
    /**
     * Lazy holder of the PackageContextProvider. onCreate registers it, onDestroy unregisters it,
     * and the binder reads its cached package infos.
     */
    public final ScopedProvider contextManager = LazyFactory2.of(this, ContextKeys.PACKAGE_CONTEXT_PROVIDER);
    /**
     * Count of one, released only by the last statement of onCreate. The binder's context calls
     * await it, so if onCreate throws earlier they keep blocking.
     */
    public final CountDownLatch readyLatch;
    /**
     * Supplies the event logger that the binder calls record their events to.
     */
    public final ScopedProvider loggerHolder;
    /**
     * Keyed by ActionSchema catalog elements in catalog order. dispatchAction looks up handlers
     * here.
     */
    public final Map actionHandlers;
    /**
     * Keyed by ContextSchema. INSTALLED_APPS and any gated-off contexts are absent, and
     * getCurrentContext queries each remaining provider.
     */
    public final Map contextProviders;
    public final ActionsContextService$binder$1 binder;

    public ActionsContextService() {
        // Used only inside createActionHandlers to read the navigator flag, and not kept as a
        // field.
        ScopedProvider catalogProvider = LazyFactory2.of(this, ContextKeys.ACTION_CATALOG);
        readyLatch = new CountDownLatch(1);
        loggerHolder = LazyValueFactory.of(ContextKeys.EVENT_LOGGER);
        // Both maps are built before the binder because the binder's methods read them. Their
        // handlers and providers are fetched here, during construction, before onCreate runs.
        actionHandlers = createActionHandlers(this, catalogProvider);
        contextProviders = createContextProviders(this);
        binder = new ActionsContextService$binder$1(this);
    }

    @Override
    public final Object getProperty(Object contextKey) {
        Preconditions3.checkNotNullAt(contextKey, 0);
        return contextStore.get(contextKey);
    }

    @Override
    public final void setProperty(Object contextKey, Object contextValue) {
        Preconditions3.checkBothNotNull(contextKey, contextValue);
        contextStore.put(contextKey, contextValue);
    }

    // Maps each action of the catalog to its handler, looked up by the action type's ordinal.
    private static Map createActionHandlers(ActionsContextService service, ScopedProvider catalogProvider) {
        Iterable iterable;
        // The navigator flag selects either the full catalog or the narrower
        // ActionCatalog.actions, which decides which fbids dispatchAction can serve.
        if (((ActionCatalog) ScopedProvider.getValue(catalogProvider)).navigatorState.enabled) {
            iterable = ActionCatalog.allActions;
        } else {
            iterable = ActionCatalog.actions;
        }
        // The hint from ListFactory.sizeHint (given 10) is turned into a capacity and raised to at
        // least 16. A computed 12, for instance, becomes 16.
        int capacity = HashCapacity.capacityFor(ListFactory.sizeHint(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map result = new LinkedHashMap<>(initialCapacity);
        for (Object element : iterable) {
            ActionType actionName = ((ActionSchema) element).actionName;
            int key;
            // Ordinals 0 to 34 each map to a handler key, with 11 and 12 sharing one key and 13
            // and 14 sharing another. An ordinal outside 0 to 34 throws and aborts construction of
            // the service.
            switch (actionName.ordinal()) {
                case 0:
                    key = ContextKeys.ACTION_0_HANDLER;
                    break;
                case 1:
                    key = ContextKeys.ACTION_1_HANDLER;
                    break;
                case 2:
                    key = ContextKeys.ACTION_2_HANDLER;
                    break;
                case 3:
                    key = ContextKeys.ACTION_3_HANDLER;
                    break;
                case 4:
                    key = ContextKeys.ACTION_4_HANDLER;
                    break;
                case 5:
                    key = ContextKeys.ACTION_5_HANDLER;
                    break;
                case 6:
                    key = ContextKeys.ACTION_6_HANDLER;
                    break;
                case 7:
                    key = ContextKeys.ACTION_7_HANDLER;
                    break;
                case 8:
                    key = ContextKeys.ACTION_8_HANDLER;
                    break;
                case 9:
                    key = ContextKeys.ACTION_9_HANDLER;
                    break;
                case 10:
                    key = ContextKeys.ACTION_10_HANDLER;
                    break;
                case 11:
                case 12:
                    key = ContextKeys.ACTION_11_12_HANDLER;
                    break;
                case 13:
                case 14:
                    key = ContextKeys.ACTION_13_14_HANDLER;
                    break;
                case 15:
                    key = ContextKeys.ACTION_15_HANDLER;
                    break;
                case 16:
                    key = ContextKeys.ACTION_16_HANDLER;
                    break;
                case 17:
                    key = ContextKeys.ACTION_17_HANDLER;
                    break;
                case 18:
                    key = ContextKeys.ACTION_18_HANDLER;
                    break;
                case 19:
                    key = ContextKeys.ACTION_19_HANDLER;
                    break;
                case 20:
                    key = ContextKeys.ACTION_20_HANDLER;
                    break;
                case 21:
                    key = ContextKeys.ACTION_21_HANDLER;
                    break;
                case 22:
                    key = ContextKeys.ACTION_22_HANDLER;
                    break;
                case 23:
                    key = ContextKeys.ACTION_23_HANDLER;
                    break;
                case 24:
                    key = ContextKeys.ACTION_24_HANDLER;
                    break;
                case 25:
                    key = ContextKeys.ACTION_25_HANDLER;
                    break;
                case 26:
                    key = ContextKeys.ACTION_26_HANDLER;
                    break;
                case 27:
                    key = ContextKeys.ACTION_27_HANDLER;
                    break;
                case 28:
                    key = ContextKeys.ACTION_28_HANDLER;
                    break;
                case 29:
                    key = ContextKeys.ACTION_29_HANDLER;
                    break;
                case 30:
                    key = ContextKeys.ACTION_30_HANDLER;
                    break;
                case 31:
                    key = ContextKeys.ACTION_31_HANDLER;
                    break;
                case 32:
                    key = ContextKeys.ACTION_32_HANDLER;
                    break;
                case 33:
                    key = ContextKeys.ACTION_33_HANDLER;
                    break;
                case 34:
                    key = ContextKeys.ACTION_34_HANDLER;
                    break;
                default:
                    throw ComposerUtils.newIllegalArgumentFromBuilderAlt(actionName, "Unknown action: ", ArrayLists.newStringBuilder());
            }
            // Keys are the catalog elements themselves. dispatchAction looks them up with elements
            // taken from ActionCatalog.allActions.
            result.put(element, ScopeRegistry.getOrCreate(service, key));
        }
        return result;
    }

    // Maps each supported context (all but installed apps) to its provider, looked up by the context type's ordinal.
    private static Map createContextProviders(ActionsContextService service) {
        // INSTALLED_APPS is dropped here because getCurrentContext adds that entry itself from the
        // package provider.
        Iterable allContexts = ContextDescriptors.all;
        ArrayList withoutInstalledApps = ArrayLists.newArrayList();
        for (Object element : allContexts) {
            if (((ContextSchema) element).contextName != ContextType.INSTALLED_APPS) {
                withoutInstalledApps.add(element);
            }
        }
        ArrayList supportedContexts = ArrayLists.newArrayList();
        Iterator iterator = withoutInstalledApps.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ContextType contextName = ((ContextSchema) element).contextName;
            String message;
            // There are three gates. Both controller battery contexts need FeatureGate 85, battery
            // saver needs FeatureGate 83, and volumetric windows need the device-config flag. A
            // context that fails its gate is logged at debug and skipped, and every other context
            // passes unchanged.
            if (contextName != ContextType.LEFT_CONTROLLER_BATTERY_LEVEL && contextName != ContextType.RIGHT_CONTROLLER_BATTERY_LEVEL) {
                if (contextName == ContextType.BATTERY_SAVER_MODE) {
                    if (!FeatureGate.isEnabled(83)) {
                        message = "BatterySaverMode not supported, disabling battery saver mode context (requires v83+)";
                        Logger2.logDebugMessage("ActionsContextService", message);
                        continue;
                    }
                } else if (contextName == ContextType.VOLUMETRIC_WINDOWS
                        && !AppFunctionsFactory.forContext(AppContext.current()).getBoolean("assistant_on_oculus:enable_volumetricwindowcontext")) {
                    message = "VolumetricWindowContext not enabled via device config, disabling volumetric window context";
                    Logger2.logDebugMessage("ActionsContextService", message);
                    continue;
                }
            } else if (!FeatureGate.isEnabled(85)) {
                message = "ControllersManager not safe on this SDK, disabling controller battery context (requires v85+)";
                Logger2.logDebugMessage("ActionsContextService", message);
                continue;
            }
            supportedContexts.add(element);
        }
        // Same sizing as the handler map: a capacity from the hint, never below 16.
        int capacity = HashCapacity.capacityFor(ListFactory.sizeHint(supportedContexts, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map result = new LinkedHashMap<>(initialCapacity);
        Iterator iterator2 = supportedContexts.iterator();
        while (iterator2.hasNext()) {
            Object element = iterator2.next();
            ContextType contextName = ((ContextSchema) element).contextName;
            int key;
            // Ordinals 0 to 14 and 16 are handled, and 16 uses the volumetric windows key that
            // queryAction also resolves through ScopeRegistry. Any other ordinal, 15 included,
            // throws during construction.
            switch (contextName.ordinal()) {
                case 0:
                    key = ContextKeys.CONTEXT_0_PROVIDER;
                    break;
                case 1:
                    key = ContextKeys.CONTEXT_1_PROVIDER;
                    break;
                case 2:
                    key = ContextKeys.CONTEXT_2_PROVIDER;
                    break;
                case 3:
                    key = ContextKeys.CONTEXT_3_PROVIDER;
                    break;
                case 4:
                    key = ContextKeys.CONTEXT_4_PROVIDER;
                    break;
                case 5:
                    key = ContextKeys.CONTEXT_5_PROVIDER;
                    break;
                case 6:
                    key = ContextKeys.CONTEXT_6_PROVIDER;
                    break;
                case 7:
                    key = ContextKeys.CONTEXT_7_PROVIDER;
                    break;
                case 8:
                    key = ContextKeys.CONTEXT_8_PROVIDER;
                    break;
                case 9:
                    key = ContextKeys.CONTEXT_9_PROVIDER;
                    break;
                case 10:
                    key = ContextKeys.CONTEXT_10_PROVIDER;
                    break;
                case 11:
                    key = ContextKeys.CONTEXT_11_PROVIDER;
                    break;
                case 12:
                    key = ContextKeys.CONTEXT_12_PROVIDER;
                    break;
                case 13:
                    key = ContextKeys.CONTEXT_13_PROVIDER;
                    break;
                case 14:
                    key = ContextKeys.CONTEXT_14_PROVIDER;
                    break;
                case 16:
                    key = ContextKeys.VOLUMETRIC_WINDOWS_PROVIDER;
                    break;
                default:
                    throw ComposerUtils.newIllegalArgumentFromBuilderAlt(contextName, "Unknown context: ", ArrayLists.newStringBuilder());
            }
            // Entries keep the filtered order of ContextDescriptors.all.
            result.put(element, ScopeRegistry.getOrCreate(service, key));
        }
        return result;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance, whatever the intent.
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A null builder fails through Preconditions3 and Errors before any connection is made, so
        // the latch is never released.
        ActionContextBuilder actionContextBuilder = Lazy2.instance();
        settingsProvider = actionContextBuilder;
        if (actionContextBuilder == null) {
            Preconditions3.failWithMessage("settingsProvider");
            throw Errors.createAndThrow();
        }
        // The connected flag of connection.state decides whether a listener is attached at all. A
        // state that is already disconnected is only logged.
        ConnectionStateHolder connection = settingsConnection = actionContextBuilder.build(this);
        NoOpSupplier connectionListener = NoOpSupplier.INSTANCE;
        Preconditions3.checkNotNullAt(connectionListener, 0);
        ServiceConnectionState state = connection.state;
        if (!state.connected) {
            Logger2.logErrorMessage("ServiceConnection", "SettingsProviderClient already disconnected");
        } else {
            LazyFactory callback = new LazyFactory(connectionListener);
            state.callbackHolder = callback;
            BaseServiceConnector connector = state.connector;
            Lock lock = connector.lock;
            // Holding the connector lock joins the connected check and the listener add into one
            // step. No other holder of the lock can change connected between them.
            lock.lock();
            try {
                if (connector.connected) {
                    // When already connected, the NoOpSupplier callback runs at once instead of
                    // being queued.
                    callback.factory.invoke();
                } else {
                    connector.listeners.add(callback);
                }
            } finally {
                lock.unlock();
            }
        }
        ((PackageContextProvider) ScopedProvider.getValue(contextManager)).register();
        // Releasing the latch last lets getCurrentContext and queryAction proceed only after every
        // step above has completed.
        readyLatch.countDown();
    }

    @Override
    public final void onDestroy() {
        ConnectionStateHolder connectionStateHolder = settingsConnection;
        if (connectionStateHolder != null) {
            ServiceConnectionState state = connectionStateHolder.state;
            // A state already marked disconnected only logs an error, and the connector count is
            // left alone.
            if (!state.connected) {
                Context context = state.connector.context;
                new ConnectionErrorLogger(context, "ServiceProviderConnection already disconnected", 653590529).log();
            } else {
                BaseServiceConnector connector = state.connector;
                LazyFactory callbackHolder = state.callbackHolder;
                Lock lock = connector.lock;
                lock.lock();
                try {
                    // connector.status is the client count. At zero or below, the disconnect has
                    // no matching connect and is only logged.
                    if (connector.status <= 0) {
                        Context context = connector.context;
                        new ConnectionErrorLogger(context, "Mismatched ServiceProviderConnection connect/disconnect calls", 653590529).log();
                    } else {
                        // For example, a count of 2 drops to 1 and the binding stays for the other
                        // client. A count of 1 drops to 0, and the block below unbinds and resets
                        // the connector.
                        connector.status--;
                        Exceptions.logCount(connector.status, "Disconnecting with new total client count: ", "ServiceConnection");
                        if (callbackHolder != null) {
                            // Removes this service's callback so the connector no longer invokes
                            // it.
                            connector.listeners.remove(callbackHolder);
                        }
                        if (connector.status == 0) {
                            // Unbinds through the application context and clears the service,
                            // listeners and flags, returning the connector to its unbound state.
                            connector.context.getApplicationContext().unbindService(connector.serviceConnection);
                            connector.service = null;
                            connector.listeners.clear();
                            connector.connected = false;
                            connector.bindRequested = false;
                        }
                    }
                } finally {
                    lock.unlock();
                }
                // Marked disconnected even when the count had no matching connect.
                state.connected = false;
            }
        }
        // The payload client and the package provider are released below whatever the connection
        // state was.
        settingsConnection = null;
        payloadBuilder.appActionsClient.close();
        ((PackageContextProvider) ScopedProvider.getValue(contextManager)).unregister();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is rejected before the default start handling.
        Preconditions3.checkNotNullAt(intent, 0);
        return super.onStartCommand(intent, flags, startId);
    }
}
