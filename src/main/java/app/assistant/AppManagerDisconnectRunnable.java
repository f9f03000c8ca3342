/*
 * Removes one connection callback from the shared client map and, if it was the last one on a live
 * connection, takes the connection down. The run first logs a state event naming the listener's
 * hash code, then removes that key. Only when connected is set and the map is now empty does it
 * unregister the three binder listeners, log the unbind, and unbind AppManagerClient.INSTANCE
 * through the application context. It then clears connected and calls onFailed on this listener.
 */
package app.assistant;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.meta.libraries.appmanager.aidl.IAppManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppManagerDisconnectRunnable implements Runnable {
    public static final String __redex_internal_original_name = "AppManagerClient$$ExternalSyntheticLambda31";
    public final ConnectionCallback listener;
    public final Context context;

    public AppManagerDisconnectRunnable(Context context, ConnectionCallback listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        ConnectionCallback listener = this.listener;
        Context context = this.context;
        AppManagerClient client = AppManagerClient.INSTANCE;
        int hashCode = listener.hashCode();
        AppManagerStateEventLogger logger = AppManagerClient.newStateEventLogger();
        // The API identifier includes the listener's hash code, the same value that keys the
        // listener in the client map.
        logger.setApiIdentifier(StringUtils.prefixed(hashCode, "disconnect("));
        AppManagerClient.logEvent(logger);
        ConcurrentHashMap clients = AppManagerClient.clients;
        Integer hashCodeObj = Integer.valueOf(listener.hashCode());
        clients.remove(hashCodeObj);
        AtomicBoolean connected = AppManagerClient.connected;
        // If the service is not connected, or other clients remain, the listener is dropped
        // without an unbind or an onFailed call.
        if (connected.get()) {
            if (clients.isEmpty()) {
                try {
                    Log.d("AppManagerClient", "Unregistering binder listeners");
                    IAppManager appManager = AppManagerClient.appManager;
                    if (appManager == null) {
                        Checks.throwUninitialized("appManager");
                        throw Errors.createAndThrow();
                    } else {
                        // The two shared binder objects that onServiceConnected registered are
                        // removed after the general listener, so the same instances are
                        // unregistered.
                        appManager.unregisterListener();
                        appManager = AppManagerClient.appManager;
                        if (appManager == null) {
                            Checks.throwUninitialized("appManager");
                            throw Errors.createAndThrow();
                        } else {
                            appManager.unregisterAssetInstallSessionListener(AppManagerClient.binderAssetInstallSessionListener);
                            appManager = AppManagerClient.appManager;
                            if (appManager == null) {
                                Checks.throwUninitialized("appManager");
                                throw Errors.createAndThrow();
                            } else {
                                appManager.unregisterAppInstallQueueListener(AppManagerClient.binderAppInstallQueueListener);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException, including one from a dead service, is only logged so that
                    // the unbind below still runs.
                    Log.w("AppManagerClient", "Failed to unregister listeners (service died)", e);
                }
                try {
                    AppManagerStateEventLogger unbindLogger = AppManagerClient.newStateEventLogger();
                    unbindLogger.setApiIdentifier("onUnbindFromOCMS()");
                    AppManagerClient.logEvent(unbindLogger);
                    Context appContext = context.getApplicationContext();
                    appContext.unbindService(client);
                } catch (Exception e) {
                    Log.w("AppManagerClient", "unbindService() failed, ignoring.", e);
                } finally {
                    // In this branch the flag is cleared and the listener is told even when
                    // unbindService throws.
                    connected.set(false);
                    listener.onFailed();
                }
            }
        }
    }
}
