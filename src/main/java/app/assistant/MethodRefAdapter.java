/*
 * Adapts one of several bound member calls to a no-argument Function0. kind chooses both the
 * reflective metadata handed to FunctionReferenceBase and the work invoke does on the receiver.
 * The targets request focus, recompute focus states over a node tree, fetch a View's content
 * capture session, close a Room invalidation tracker and its database, cancel a target and finish
 * VoiceSelectionActivity. Metadata and behaviour are selected separately by kind, so a new kind
 * needs matching entries in all four helpers and in invoke.
 */
package app.assistant;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.TableObserverCounts;
import androidx.room.TriggerBasedInvalidationTracker;

import com.lorletix.assistant.metaai.voiceselection.VoiceSelectionActivity;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** Bound function reference; {@code kind} selects the target member that invoke() calls on the receiver. */
public final class MethodRefAdapter extends FunctionReferenceBase implements Function0 {
    /**
     * Chooses the target. Kinds 0 and 1 describe the same member, and both reach the default
     * branch of invoke.
     */
    public final int kind;

    public MethodRefAdapter(Object receiver, int kind) {
        super(targetClass(kind), receiver, targetName(kind),
              targetSignature(kind), targetArity(kind), 0);
        this.kind = kind;
    }

    private static Class targetClass(int kind) {
        switch (kind) {
            case 0: case 1: return UpdateCallbacksTarget.class;
            case 2: return FocusNode.class;
            case 3: return FocusInvalidationManager.class;
            case 4: return ContentCaptureResolver.class;
            case 5: return TrackerCloseHandler.class;
            case 6: return CancelableTarget.class;
            // Kind 7 and any kind not listed describe VoiceSelectionActivity.finish in the
            // metadata.
            default: return VoiceSelectionActivity.class;
        }
    }

    private static String targetName(int kind) {
        switch (kind) {
            case 0: case 1: return "updateEnabledCallbacks";
            case 2: return "requestFocus";
            case 3: return "invalidateNodes";
            case 4: return "getContentCaptureSessionCompat";
            case 5: return "onClosed";
            case 6: return "cancel";
            default: return "finish";
        }
    }

    private static String targetSignature(int kind) {
        switch (kind) {
            case 0: case 1: return "updateEnabledCallbacks()V";
            case 2: return "requestFocus()Z";
            case 3: return "invalidateNodes()V";
            case 4: return "getContentCaptureSessionCompat(Landroid/view/View;)Landroidx/compose/ui/contentcapture/ContentCaptureSessionWrapper;";
            case 5: return "onClosed()V";
            case 6: return "cancel()V";
            default: return "finish()V";
        }
    }

    private static int targetArity(int kind) {
        switch (kind) {
            // Only the content capture target takes an argument, a View, so its arity is 1; invoke
            // uses the receiver as that View.
            case 4: return 1;
            default: return 0;
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2: {
                    // Returns the boxed result of the focus request, matching the ()Z signature.
                    return ((FocusNode) receiver).focusOwner.requestFocusWithFlags(7);
                }
            case 3: {
                    FocusInvalidationManager t = (FocusInvalidationManager) receiver;
                    // The root chain decides the path. With no root, every tracked node becomes
                    // Inactive; an attached root gets states recomputed along its ancestors; a
                    // detached root goes straight to the invalidation check.
                    ChainOwner owner = t.ownerRef;
                    NodeChain rc = owner.getRootChain();
                    if (rc == null) {
                        // Walk every occupied slot of the set and mark its node inactive.
                        StateHolderSet set = t.stateSet;
                        Object[] elements = set.elements;
                        long[] metadata = set.metadata;
                        // Metadata is read as 8-byte groups, and lastGroup is the index of the
                        // final group scanned. An array shorter than two words skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // A group is visited only if some byte fails the masked test.
                                // Inside it, a control byte below 128 marks an occupied slot, and
                                // the shift moves on to the next byte.
                                if ((ArrayLists.invertShiftAnd(7, slots) & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = BoolOps.groupSize(group, lastGroup);
                                    for (int j = 0; j < count; j++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((NodeCallback) HashUtils.elementAt(elements, group, j)).onStateChanged(NodeState.Inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    // A group counting fewer than 8 slots ends the scan.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (((Handle) rc).isAttached) {
                        // The root is recalculated only when it is first added to trackCallback
                        // during this pass.
                        if (t.trackCallback.addIfAbsent(rc)) rc.recalc();
                        NodeState aggState = rc.aggregateState();
                        Handle ha = ((Handle) rc).headNode;
                        // The walk starts at the root's head node, which must be attached;
                        // otherwise an error is reported and thrown.
                        if (!ha.isAttached) {
                            ErrorReporter.report("visitAncestors called on an unattached node");
                            throw Errors.createAndThrow();
                        }
                        int parentCount = 0;
                        ComposeHost lc = FocusManagerRegistry.findNode((Handle) rc);
                        while (lc != null) {
                            // 5120 and 0x1400 are the same mask, so a host is entered only if it
                            // holds nodes of the kinds checked below.
                            boolean hasPropagatedState = (ComposeHost.kindsOf(lc, 5120) != 0);
                            if (hasPropagatedState) {
                                while (ha != null) {
                                    int kinds = ha.kindsBitset;
                                    if ((kinds & 0x1400) != 0) {
                                        // A node with bit 0x400 is counted before it is notified.
                                        // The first such node, at count 1, gets the aggregate
                                        // state, and later ones, at 2 or more, get ActiveParent.
                                        if ((kinds & 0x400) != 0)
                                            parentCount++;
                                        if (ha instanceof NodeCallback) {
                                            NodeCallback ntc = (NodeCallback) ha;
                                            StateHolderSet s = t.stateSet;
                                            // A node already tracked (rejected by tryAdd) is
                                            // notified; either way the node then leaves the set.
                                            // Nodes that remain in the set are handled by the
                                            // sweep below.
                                            if (!s.tryAdd(ntc)) {
                                                ntc.onStateChanged(parentCount <= 1 ? aggState
                                                                                     : NodeState.ActiveParent);
                                            }
                                            s.remove(ntc);
                                        }
                                    }
                                    ha = ha.next;
                                }
                            }
                            // After a host's nodes, the walk moves to the parent host and starts
                            // at the head of its tree; a missing parent ends the walk.
                            lc = lc.parentHost();
                            if (lc == null) {
                                break;
                            }
                            NodeTree chain = lc.nodeTree;
                            ha = chain != null ? chain.head : null;
                        }
                        // Mark every node still left in the set inactive.
                        StateHolderSet set = t.stateSet;
                        Object[] elements = set.elements;
                        long[] metadata = set.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // The same scan as the root-less path, written inline: any tracked
                                // node not removed during the walk is notified Inactive.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = BoolOps.groupSize(group, lastGroup);
                                    for (int j = 0; j < count; j++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((NodeCallback) HashUtils.elementAt(elements, group, j)).onStateChanged(NodeState.Inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Invalidation runs when there is no root chain or the root's aggregate state
                    // is Inactive. The null check comes first, so aggregateState is never called
                    // on a missing root.
                    if (owner.getRootChain() == null
                        || ((ChainOwnerImpl) owner).rootChain.aggregateState() == NodeState.Inactive)
                        ((ChainOwnerImpl) owner).invalidator.invalidate();
                    // Resets the pass state so the next call starts with empty tracking sets and
                    // marked false.
                    t.trackCallback.clear();
                    t.stateSet.clear();
                    t.marked = false;
                    break;
                }
            case 4: {
                    View v = (View) receiver;
                    // Value 1 marks the view as important for content capture before the session
                    // is fetched. A null session returns null instead of a wrapper.
                    v.setImportantForContentCapture(1);
                    ContentCaptureSession cs = v.getContentCaptureSession();
                    return cs != null ? new ContentCaptureSessionWrapper(v, cs) : null;
                }
            case 5: {
                    TrackerCloseHandler t = (TrackerCloseHandler) receiver;
                    CoroutineScope scope = t.coroutineScope;
                    String missing;
                    // The required fields are checked in order, and the first null one is named in
                    // the uninitialized error thrown at the end.
                    if (scope == null) {
                        missing = "coroutineScope";
                    } else {
                        // The owner scope is cancelled before the tracker and database are torn
                        // down.
                        ContextFactory.cancelOwnerScope(null, scope);
                        InvalidationTracker invalidationTracker = t.internalTracker;
                        if (invalidationTracker == null) {
                            missing = "internalTracker";
                        } else {
                            ConnectionHolder holder = invalidationTracker.connectionHolder;
                            // compareAndSet lets the connection teardown run only once, even if
                            // onClosed is reached again.
                            if (holder != null && holder.closed.compareAndSet(false, true)) {
                                InvalidationTracker tracker_ = holder.tracker;
                                ObserverKey observer = holder.key;
                                Preconditions2.checkParam(observer, 0);
                                ReentrantLock lock = tracker_.lock;
                                lock.lock();
                                ObserverEntry wrapper;
                                // The observer is removed under the tracker lock. A key that is
                                // not registered yields null and skips the count update.
                                try { wrapper = (ObserverEntry) tracker_.observers.remove(observer); } finally { lock.unlock(); }
                                if (wrapper != null) {
                                    TriggerBasedInvalidationTracker triggerTracker = tracker_.triggerTracker;
                                    int[] tableIds = wrapper.tableIds;
                                    Preconditions2.checkParam(tableIds, 0);
                                    TableObserverCounts counts = triggerTracker.observedTableStates;
                                    lock = counts.lock;
                                    lock.lock();
                                    boolean syncNeeded;
                                    try {
                                        // Drop one observer per table; a count reaching zero needs a sync.
                                        syncNeeded = false;
                                        // Example: tableIds {3, 5} with counts 1 and 2 leave 0 and
                                        // 1, and syncNeeded becomes true because table 3 lost its
                                        // last observer.
                                        for (int tableId : tableIds) {
                                            if (counts.observerCounts[tableId]-- == 1L) {
                                                syncNeeded = true;
                                                counts.needsSync = true;
                                            }
                                        }
                                    } finally {
                                        lock.unlock();
                                    }
                                    if (syncNeeded) {
                                        MultiStepCoroutine coroutine = MultiStepCoroutine.createInstance(tracker_, null, 23);
                                        // Clears the current thread's interrupt flag before the
                                        // sync is scheduled on the IO dispatcher.
                                        Thread.interrupted();
                                        AssistantTaskLambda boundLambda = new AssistantTaskLambda((Continuation)(null), (Object) coroutine, 30);
                                        TaskRunner.run(Dispatchers.getIO(), boundLambda);
                                    }
                                }
                                // A remote failure while unregistering is logged and does not stop
                                // the service from being unbound.
                                try {
                                    IMultiInstanceInvalidationService service = holder.service;
                                    if (service != null) {
                                        service.unregisterCallback(holder.clientId, holder.callbackId);
                                    }
                                } catch (RemoteException e) {
                                    Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e);
                                }
                                holder.context.unbindService(holder.serviceConnection);
                            }
                            ConnectionManager cm = t.connectionManager;
                            // The database is closed last. break skips the uninitialized error
                            // shared by the null-field paths.
                            if (cm != null) {
                                cm.database.close();
                                break;
                            }
                            missing = "connectionManager";
                        }
                    }
                    Preconditions2.throwUninitialized(missing);
                    throw Errors.createAndThrow();
                }
            case 6: {
                    CancelableTarget t =
                        (CancelableTarget) receiver;
                    // The action runs with the target before pending is cleared.
                    t.action.invoke(t);
                    t.pending.clear();
                    break;
                }
            case 7: {
                    ((VoiceSelectionActivity) receiver).finish();
                    break;
                }
            default: {
                    UpdateCallbacksTarget t = (UpdateCallbacksTarget) receiver;
                    UpdateCallbacksTarget.updateEnabledCallbacks(t);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
