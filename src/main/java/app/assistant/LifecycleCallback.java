/*
 * Dispatches lifecycle events to one of several managers, chosen by an integer tag given at
 * construction; the target is cast to whatever type that tag expects. Tag 2 wires a device state
 * observer. On start it registers a new listener with the shared lifecycle manager and remembers
 * it. On stop it removes that listener and, once no listeners remain, tears down the manager's
 * system registrations. Tag 3 attaches an interaction manager's gesture and test audio listeners
 * on start, and stop detaches them again. Tags 0 and 1 act only on stop, where they close the
 * target's client.
 */
package app.assistant;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorletix.assistant.metaai.binder.AppActionsContextManager;
import com.lorletix.assistant.metaai.binder.OACActionsContextManager;
import com.lorletix.assistant.metaai.interaction.InteractionManager;

import java.util.Map;
import java.util.Set;

public final class LifecycleCallback implements StateCallbacks, LifecycleCallbacks {
    /**
     * Selects the branch each callback takes. Each branch casts target to its own type without
     * checking, so target must match the type that its tag expects.
     */
    public final int tag;
    public final Object target;

    public LifecycleCallback(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Resume, detach and pause are ignored for every tag; only start and stop do any work.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart(LifecycleHost owner) {
        switch (this.tag) {
            case 2:
                LoggerFacade.logDebugMessage("DeviceStateObserver", "onCreate");
                DeviceStateObserver observer = (DeviceStateObserver) this.target;
                LoggerFacade.logDebugMessage("DeviceStateObserver", "registerObserver");
                // The listener is kept in observer.networkListener so that onStop for tag 2 can
                // find and remove this same instance later.
                DeviceStateListener listener = new DeviceStateListener(observer);
                ((DeviceLifecycleManager) observer.managerProvider.get()).addListener(listener);
                observer.networkListener = listener;
                return;
            case 3:
                InteractionManager interactionManager = (InteractionManager) this.target;
                GestureAudioInput gestureInput = (GestureAudioInput) ScopedProvider.getValue(interactionManager.gestureAudioInputProvider);
                InteractionManagerHooks gestureListener = interactionManager.gestureAudioListener;
                Preconditions2.checkNotNullParam(gestureListener, 0);
                // These same two listener instances are removed again by the default branch of
                // onStop.
                gestureInput.listeners.add(gestureListener);
                TestAudioInput testInput = (TestAudioInput) ScopedProvider.getValue(interactionManager.testAudioInputProvider);
                InteractionManager.TestAudioListener testListener = interactionManager.testAudioListener;
                Preconditions2.checkNotNullParam(testListener, 0);
                testInput.listeners.add(testListener);
                return;
            // Tags 0 and 1 have nothing to do on start.
            default:
                return;
        }
    }

    @Override
    public void onStop(LifecycleHost owner) {
        // Set only by tags 0 and 1, which break out of the switch to share the final close; tag 2
        // and the default branch return early.
        ManagedClient client;
        switch (this.tag) {
            case 0:
                AppActionsContextManager appActionsContextManager = (AppActionsContextManager) this.target;
                Map groups = AppActionsContextManager.appFunctionGroups;
                // Tag 0 closes its context client first; its managed client is then closed after
                // the switch.
                appActionsContextManager.contextClient.close();
                client = appActionsContextManager.managedClient;
                break;
            case 1:
                OACActionsContextManager oACActionsContextManager = (OACActionsContextManager) this.target;
                long j = OACActionsContextManager.SERVICE_TIMEOUT;
                client = oACActionsContextManager.client;
                break;
            case 2:
                LoggerFacade.logDebugMessage("DeviceStateObserver", "onDestroy");
                DeviceStateObserver observer = (DeviceStateObserver) this.target;
                NetworkListener listener = observer.networkListener;
                if (listener != null) {
                    DeviceLifecycleManager manager = (DeviceLifecycleManager) observer.managerProvider.get();
                    // The listener set and the system registrations change under the manager's
                    // lock, so removal and teardown happen as one step for other code that
                    // synchronizes on the manager.
                    synchronized (manager) {
                        Set set = manager.listeners;
                        if (set.contains(listener)) {
                            set.remove(listener);
                            // Teardown runs only when this removal empties the set, so while other
                            // listeners remain, the receiver and network callback stay registered.
                            // Removing a listener that is not in the set changes nothing.
                            if (set.size() == 0) {
                                ReceiverWrapperBase receiver = manager.receiver;
                                if (receiver != null) {
                                    manager.context.unregisterReceiver(receiver);
                                    manager.receiver = null;
                                }
                                if (manager.networkCallback != null) {
                                    Context context = manager.context;
                                    // Unregistering the network callback needs a
                                    // ConnectivityManager; if the context cannot supply one, the
                                    // method throws instead of leaving the callback registered.
                                    ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
                                    if (connectivityManager != null) {
                                        connectivityManager.unregisterNetworkCallback(manager.networkCallback);
                                        manager.networkCallback = null;
                                    } else {
                                        throw ValueHelpers.nullPointerWith("ConnectivityManager should not be null.");
                                    }
                                }
                                // Cached network values are cleared, so the manager holds no last
                                // state or network once nothing is listening.
                                manager.lastState = null;
                                manager.lastNetwork = null;
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                // Reached by tag 3 and by any tag other than 0 to 2; undoes what the tag 3 branch
                // of onStart added.
                InteractionManager interactionManager = (InteractionManager) this.target;
                GestureAudioInput gestureInput = (GestureAudioInput) ScopedProvider.getValue(interactionManager.gestureAudioInputProvider);
                InteractionManagerHooks gestureListener = interactionManager.gestureAudioListener;
                Preconditions2.checkNotNullParam(gestureListener, 0);
                gestureInput.listeners.remove(gestureListener);
                TestAudioInput testInput = (TestAudioInput) ScopedProvider.getValue(interactionManager.testAudioInputProvider);
                InteractionManager.TestAudioListener testListener = interactionManager.testAudioListener;
                Preconditions2.checkNotNullParam(testListener, 0);
                testInput.listeners.remove(testListener);
                return;
        }
        // Reached only by tags 0 and 1.
        client.close();
    }
}
