/*
 * Adapts several one-argument callbacks to Kotlin's Function1, with kind selecting both the
 * reference metadata given to FunctionReferenceBase and the behaviour in invoke. The behaviours
 * clear interactions when focus is lost, forward Room table invalidations to other instances, free
 * native objects by handle, bind services with a caller's ServiceConnection, turn an IBinder into
 * a settings-provider interface, and pass a Throwable to an error handler. Most kinds cast
 * receiver to the owner type for that kind, so receiver and kind must agree or invoke fails with a
 * ClassCastException.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.room.IMultiInstanceInvalidationService;

import com.facebook.wearable.datax.Connection;
import com.facebook.wearable.datax.LocalChannel;
import com.facebook.wearable.datax.RemoteChannel;
import com.facebook.wearable.datax.Service;
import com.lorletix.assistant.metaai.MetaAIService;
import com.lorletix.assistant.metaai.binder.AppActionsContextManager;
import com.lorletix.assistant.metaai.binder.OACActionsContextManager;
import com.lorletix.assistant.metaai.nux.MetaAINUXActivity;
import com.lorletix.common.settings.aidl.ISettingsProvider;
import com.lorletix.common.settings.aidl.ISettingsProvider$Stub$Proxy;
import com.lorletix.osactionscontext.services.ActionsContextService;
import com.lorletix.osactionscontext.services.utils.AgenticPayloadBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBindingFunction extends FunctionReferenceBase implements Function1 {
    public final int kind;

    public ServiceBindingFunction(Object receiver, int i) {
        // The three lookups below must stay aligned by kind: the owner class, method name and JVM
        // signature at one index describe the same method.
        super(ownerOf(i), receiver, nameOf(i), signatureOf(i), 1, 0);
        this.kind = i;
    }

    /**
     * Kinds 6 and 7 share AppActionsContextManager, and every value above 11, or below 0, maps to
     * ErrorHandler.
     */
    private static Class ownerOf(int i) {
        switch (i) {
            case 0:
                return FocusChangeListener.class;
            case 1:
                return InvalidationTracker.class;
            case 2:
                return Connection.class;
            case 3:
                return LocalChannel.class;
            case 4:
                return RemoteChannel.class;
            case 5:
                return Service.class;
            case 6:
            case 7:
                return AppActionsContextManager.class;
            case 8:
                return OACActionsContextManager.class;
            case 9:
                return MetaAINUXActivity.class;
            case 10:
                return SettingsProviderBinder.class;
            case 11:
                return AgenticPayloadBuilder.class;
            default:
                return ErrorHandler.class;
        }
    }

    /**
     * Kinds 2 to 5 share one name across four classes, and kind 6 shares its name with kind 11
     * even though their owners differ.
     */
    private static String nameOf(int i) {
        switch (i) {
            case 0:
                return "onFocusChange";
            case 1:
                return "notifyInvalidatedObservers";
            case 2:
            case 3:
            case 4:
            case 5:
                return "deallocateNative";
            case 6:
            case 11:
                return "bindAppActionsService";
            case 7:
                return "bindOACService";
            case 8:
                return "bindService";
            case 9:
                return "bindMetaAIService";
            case 10:
                return "providerFromBinder";
            default:
                return "invoke";
        }
    }

    private static String signatureOf(int i) {
        switch (i) {
            case 0:
                return "onFocusChange(Z)V";
            case 1:
                return "notifyInvalidatedObservers(Ljava/util/Set;)V";
            case 2:
            case 3:
            case 4:
            case 5:
                return "deallocateNative(J)V";
            case 6:
            case 11:
                return "bindAppActionsService(Landroid/content/ServiceConnection;)Z";
            case 7:
                return "bindOACService(Landroid/content/ServiceConnection;)Z";
            case 8:
                return "bindService(Landroid/content/ServiceConnection;)Z";
            case 9:
                return "bindMetaAIService(Landroid/content/ServiceConnection;)Z";
            case 10:
                return "providerFromBinder(Landroid/os/IBinder;)Lcom/lorletix/common/settings/aidl/ISettingsProvider;";
            default:
                return "invoke(Ljava/lang/Throwable;)V";
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                boolean focused = MiscUtils.toBoolean(p1);
                FocusChangeListener listener = (FocusChangeListener)this.receiver;
                // Only focus loss does work here; gaining focus returns Unit with nothing changed.
                if (!focused) {
                    if (listener.interactionSource != null) {
                        ObjectSet activeInteractions = listener.activeInteractions;
                        Object[] elements = activeInteractions.elements;
                        long[] metadata = activeInteractions.metadata;
                        // lastIndex is two below the metadata length, so with three metadata words
                        // the walk covers groups 0 and 1.
                        int lastIndex = metadata.length - 2;
                        // Walk the occupied slots of the set, eight per metadata group
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A group is scanned only when its masked metadata differs from
                                // the mask with every byte's high bit set; otherwise the walk
                                // moves straight on to the next group.
                                if ((CommonUtils.fullSlotBits(slots) & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - CommonHelpers.lastGroupOffset(group, lastIndex);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A slot byte below 128, with its high bit clear, marks an
                                        // occupied slot whose element is dispatched. Shifting
                                        // right by 8 brings the next slot byte into the low
                                        // position.
                                        if ((0xffL & slots) < 128L) {
                                            InteractionDispatcher.dispatch(listener, CommonHelpers.elementAt(elements, group, slot), listener.getRequester(), 4);
                                        }
                                        slots >>= 8;
                                    }
                                    // A group that yields fewer than eight slots is treated as the
                                    // last one and ends the walk.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                        FocusInteractionItem focusInteraction = listener.focusInteraction;
                        // After the set's interactions, the open focus interaction, if any, is
                        // dispatched on its own with a different code.
                        if (focusInteraction != null) {
                            InteractionDispatcher.dispatch(listener, focusInteraction, listener.getRequester(), 5);
                        }
                    }
                    // State is cleared even when there is no interaction source, so a later focus
                    // gain starts without stale interactions.
                    listener.activeInteractions.clear();
                    listener.focusInteraction = null;
                    // A ClickableFocusNode also has its own state reset once the shared
                    // interaction state is cleared.
                    if (listener instanceof ClickableFocusNode) {
                        ClickableFocusNode.resetState((ClickableFocusNode)listener);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Set set = (Set)p1;
                // The set holds invalidated table ids, and a null set is rejected before the lock
                // is taken.
                Checks.requireNonNull(set, 0);
                InvalidationTracker invalidationNotifier = (InvalidationTracker)this.receiver;
                // The observer values are turned into a list while the lock is held, and the list
                // is walked after unlocking. The remote calls below therefore run without holding
                // the lock.
                ReentrantLock reentrantLock = invalidationNotifier.lock;
                reentrantLock.lock();
                Iterable listFlattenValues;
                try {
                    listFlattenValues = JoinUtils.toList(invalidationNotifier.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (ObserverEntry observerEntry2 : (Iterable<ObserverEntry>)listFlattenValues) {
                    int[] iArr = observerEntry2.tableIds;
                    int iLength = iArr.length;
                    Collection allNames2 = EmptySet.EMPTY;
                    // The names to send depend on how many tables the entry observes. None gives
                    // the empty set, and one gives all its names when that table is invalidated.
                    // Several give only the column names whose positions match invalidated ids;
                    // for tableIds [3, 7] and invalidated {7}, only columnNames[1] is collected.
                    if (iLength != 0) {
                        if (iLength != 1) {
                            ArrayList arrayListCollector = new ArrayList<>();
                            int index = 0;
                            for (int i : iArr) {
                                int index2 = index + 1;
                                if (CommonHelpers.containsInt(set, i)) {
                                    arrayListCollector.add(observerEntry2.columnNames[index]);
                                }
                                index = index2;
                            }
                            allNames2 = arrayListCollector;
                        } else if (CommonHelpers.containsInt(set, iArr[0])) {
                            allNames2 = observerEntry2.allNames;
                        }
                    }
                    Collection collection = allNames2;
                    // An entry is skipped when nothing it observes was invalidated, when its
                    // connection is closed, or when no service is bound.
                    if (!collection.isEmpty()) {
                        ConnectionHolder connectionHolder = observerEntry2.connection.connection;
                        if (!connectionHolder.closed.get()) {
                            try {
                                IMultiInstanceInvalidationService iMultiInstanceInvalidationService = connectionHolder.service;
                                if (iMultiInstanceInvalidationService != null) {
                                    // The collected names are converted to a String array and
                                    // broadcast under this connection's client id.
                                    iMultiInstanceInvalidationService.broadcastInvalidation(connectionHolder.clientId, MiscUtils.toStringArray(collection));
                                }
                            } catch (RemoteException e) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Kinds 2 to 5 ignore receiver and free the native object whose handle arrives
                // boxed in p1.
                Connection.deallocateNative(CommonUtils.toLong(p1));
                return Unit.INSTANCE;
            case 3:
                LocalChannel.deallocateNative(CommonUtils.toLong(p1));
                return Unit.INSTANCE;
            case 4:
                RemoteChannel.deallocateNative(CommonUtils.toLong(p1));
                return Unit.INSTANCE;
            case 5:
                Service.deallocateNative(CommonUtils.toLong(p1));
                return Unit.INSTANCE;
            case 6: {
                ServiceConnection serviceConnection = (ServiceConnection)p1;
                Checks.requireNonNull(serviceConnection, 0);
                AppActionsContextManager appActionsContextManager = (AppActionsContextManager)this.receiver;
                Map stateMap = AppActionsContextManager.appFunctionGroups;
                boolean zBindService = false;
                // The service is targeted by action and restricted to one package, so only that
                // package can answer the bind.
                Intent intent = ObjectFactories.newIntentWithAction("com.lorletix.systemintelligence.appactions.AppActionsService");
                intent.setPackage("com.lorletix.assistant");
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE. Any exception is logged and the result
                    // stays false, so callers see a failed bind rather than a throw.
                    zBindService = appActionsContextManager.context.bindService(intent, serviceConnection, 1);
                } catch (Exception e2) {
                    LoggerFacade.logErrorThrowable("AppActionsContextManager", "Error binding AppActions service", e2);
                }
                return Boolean.valueOf(zBindService);
            }
            case 7: {
                ServiceConnection serviceConnection2 = (ServiceConnection)p1;
                Checks.requireNonNull(serviceConnection2, 0);
                AppActionsContextManager appActionsContextManager2 = (AppActionsContextManager)this.receiver;
                Map stateMap2 = AppActionsContextManager.appFunctionGroups;
                boolean zBindService2 = false;
                Context context = appActionsContextManager2.context;
                // Kinds 7 and 8 bind the same explicit service class from their receiver's
                // context; they differ only in owner and log tag.
                Intent intent2 = new Intent(context, (Class<?>) ActionsContextService.class);
                try {
                    zBindService2 = context.bindService(intent2, serviceConnection2, 1);
                } catch (Exception e3) {
                    LoggerFacade.logErrorThrowable("AppActionsContextManager", "Error binding OAC service", e3);
                }
                return Boolean.valueOf(zBindService2);
            }
            case 8: {
                ServiceConnection serviceConnection3 = (ServiceConnection)p1;
                Checks.requireNonNull(serviceConnection3, 0);
                OACActionsContextManager oACActionsContextManager = (OACActionsContextManager)this.receiver;
                long defaultTimeout = OACActionsContextManager.SERVICE_TIMEOUT;
                boolean zBindService3 = false;
                Context context2 = oACActionsContextManager.context;
                Intent intent3 = new Intent(context2, (Class<?>) ActionsContextService.class);
                try {
                    zBindService3 = context2.bindService(intent3, serviceConnection3, 1);
                } catch (Exception e4) {
                    LoggerFacade.logErrorThrowable("OACActionsContextManager", "Error binding OAC service", e4);
                }
                return Boolean.valueOf(zBindService3);
            }
            case 9: {
                ServiceConnection serviceConnection4 = (ServiceConnection)p1;
                Checks.requireNonNull(serviceConnection4, 0);
                MetaAINUXActivity metaAINUXActivity = (MetaAINUXActivity)this.receiver;
                long defaultTimeout2 = MetaAINUXActivity.TIMEOUT_MILLIS;
                boolean zBindService4 = false;
                // The activity itself serves as the Context for both the explicit intent and the
                // bind.
                Intent intent4 = new Intent(metaAINUXActivity, (Class<?>) MetaAIService.class);
                try {
                    zBindService4 = metaAINUXActivity.bindService(intent4, serviceConnection4, 1);
                } catch (Exception e5) {
                    LoggerFacade.logErrorThrowable("MetaAINUXActivity", "Error binding service", e5);
                }
                return Boolean.valueOf(zBindService4);
            }
            case 10: {
                IBinder iBinder = (IBinder)p1;
                Checks.requireNonNull(iBinder, 0);
                // A binder from the same process returns its local ISettingsProvider directly.
                // Otherwise the binder is wrapped in a proxy that holds it as its remote.
                IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(ISettingsProvider.DESCRIPTOR);
                if (iInterfaceQueryLocalInterface != null && iInterfaceQueryLocalInterface instanceof ISettingsProvider) {
                    return iInterfaceQueryLocalInterface;
                }
                ISettingsProvider$Stub$Proxy proxy = new ISettingsProvider$Stub$Proxy();
                proxy.remote = iBinder;
                return proxy;
            }
            case 11: {
                ServiceConnection serviceConnection5 = (ServiceConnection)p1;
                Checks.requireNonNull(serviceConnection5, 0);
                AgenticPayloadBuilder agenticPayloadBuilder = (AgenticPayloadBuilder)this.receiver;
                Map stateMap3 = AgenticPayloadBuilder.HARDWARE_NAMES;
                boolean zBindService5 = false;
                // Builds the same action and package as kind 6, but binds from this receiver's
                // context and logs under its own tag.
                Intent intent5 = ObjectFactories.newIntentWithAction("com.lorletix.systemintelligence.appactions.AppActionsService");
                intent5.setPackage("com.lorletix.assistant");
                try {
                    zBindService5 = agenticPayloadBuilder.context.bindService(intent5, serviceConnection5, 1);
                } catch (Exception e6) {
                    LoggerFacade.logErrorThrowable("AgenticPayloadBuilder", "Error binding AppActions service", e6);
                }
                return Boolean.valueOf(zBindService5);
            }
            default:
                ((ErrorHandler)this.receiver).handle((Throwable)p1);
                return Unit.INSTANCE;
        }
    }
}
