package com.lorletix.assistant.metaai.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import app.assistant.AsInterfaceAdapter;
import app.assistant.ManagedClient;
import app.assistant.ObjectFactories;
import app.assistant.ServiceBindingFunction;
import app.assistant.Timeout;

import com.lorletix.systemintelligence.appactions.IAppActionsService;
import com.lorletix.systemintelligence.appactions.IAppActionsService$Stub$Proxy;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * The two services behind app actions: the AppActions service of the assistant package
 * ({@link #managedClient}) and the device's actions-context service ({@link #contextClient}),
 * each a {@link ManagedClient} bound on first use.
 */
public final class AppActionsContextManager {
    /** The app-function groups known to the managers, by group name. */
    public static final Map appFunctionGroups = ObjectFactories.newConcurrentHashMap();
    private static final long SERVICE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    public final Context context;
    public final ManagedClient managedClient;
    public final ManagedClient contextClient;

    public AppActionsContextManager(Context context) {
        this.context = context;
        Function1 appActionsInterface = binder -> asAppActionsService((IBinder) binder);
        this.managedClient = new ManagedClient(context, new ServiceBindingFunction(this, 6), appActionsInterface,
                new Timeout(SERVICE_TIMEOUT_MILLIS));
        this.contextClient = new ManagedClient(context, new ServiceBindingFunction(this, 7), AsInterfaceAdapter.INSTANCE,
                new Timeout(SERVICE_TIMEOUT_MILLIS));
    }

    /** The service itself when it lives in this process, else a proxy that calls it. */
    private static IAppActionsService asAppActionsService(IBinder binder) {
        IInterface local = binder.queryLocalInterface(IAppActionsService.DESCRIPTOR);
        if (local instanceof IAppActionsService) {
            return (IAppActionsService) local;
        }
        IAppActionsService$Stub$Proxy proxy = new IAppActionsService$Stub$Proxy();
        proxy.remote = binder;
        return proxy;
    }
}
