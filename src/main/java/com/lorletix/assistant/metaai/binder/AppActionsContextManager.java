package com.lorletix.assistant.metaai.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import app.assistant.AppActionsRegistryClient;
import app.assistant.AppFunctionToActionSchemaConverter;
import app.assistant.AppLifecycleObserver;
import app.assistant.AsInterfaceAdapter;
import app.assistant.LifecycleCallback;
import app.assistant.ManagedClient;
import app.assistant.ObjectFactories;
import app.assistant.ServiceBindingFunction;
import shared.ActionsContext;
import shared.Timeout;

import com.lorletix.systemintelligence.appactions.IAppActionsService;
import com.lorletix.systemintelligence.appactions.IAppActionsService$Stub$Proxy;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two services behind app actions: the AppActions service of the assistant package
 * ({@link #managedClient}) and the device's actions-context service ({@link #contextClient}),
 * each a {@link ManagedClient} bound on first use. As the device actions' repository it runs an
 * action whose payload names an app function ("action_id": "appfunction://ID", named
 * "parameters") through the AppActions service, and hands every other action to the OS
 * actions-context service ({@link #oacManager}).
 */
public final class AppActionsContextManager implements ActionsContext {
    /** The app-function groups known to the managers, by group name. */
    public static final Map appFunctionGroups = ObjectFactories.newConcurrentHashMap();
    private static final long SERVICE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5);

    public final Context context;
    public final ManagedClient managedClient;
    public final ManagedClient contextClient;
    public final OACActionsContextManager oacManager;

    public AppActionsContextManager(Context context) {
        this.context = context;
        Function1 appActionsInterface = binder -> asAppActionsService((IBinder) binder);
        this.managedClient = new ManagedClient(context, new ServiceBindingFunction(this, 6), appActionsInterface,
                new Timeout(SERVICE_TIMEOUT_MILLIS));
        this.contextClient = new ManagedClient(context, new ServiceBindingFunction(this, 7), AsInterfaceAdapter.INSTANCE,
                new Timeout(SERVICE_TIMEOUT_MILLIS));
        this.oacManager = new OACActionsContextManager(context);
        AppLifecycleObserver.INSTANCE.register(context, new LifecycleCallback(this, 0));
    }

    @Override
    public Object executeAction(String source, String payload, String options, Continuation continuation) {
        JSONObject action;
        try {
            action = new JSONObject(payload);
        } catch (JSONException e) {
            action = new JSONObject();
        }
        String actionId = action.optString("action_id", "");
        if (!AppFunctionToActionSchemaConverter.INSTANCE.isAppFunctionAction(actionId)) {
            return oacManager.executeAction(source, payload, options, continuation);
        }
        return AppActionsRegistryClient.executeAction(managedClient, actionId, action.optJSONObject("parameters"),
                source, options, continuation);
    }

    @Override
    public Object describeContents(Continuation continuation) {
        return oacManager.describeContents(continuation);
    }

    @Override
    public Object getContextDescription(Continuation continuation) {
        return oacManager.getContextDescription(continuation);
    }

    @Override
    public Map getExtras() {
        return oacManager.getExtras();
    }

    @Override
    public void disconnect() {
        managedClient.unbind();
        contextClient.unbind();
        oacManager.disconnect();
    }

    @Override
    public Object warmUp(Continuation continuation) {
        return oacManager.warmUp(continuation);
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
