package app.assistant;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * One node of a layout node's modifier chain (Compose's Modifier.Node). The chain is linked
 * through {@link #next}; a delegating node links the nodes it delegates to through
 * {@link #sibling}. {@link #kindMask} holds the kinds of this node, {@link #aggregateMask} those of
 * this node and every node after it in the chain.
 */
public abstract class Handle {
    /** The node that stands for this one in the chain: itself, or the node that delegates to it. */
    public Handle headNode = this;
    /** The next node of the chain, or null at the end. */
    public Handle next;
    /** The node before this one in the chain, or null at the head. */
    public Handle previous;
    /** The next node delegated to by the same delegating node, or null. */
    public Handle sibling;
    /** The kinds of this node, one bit per kind. */
    public int kindMask;
    /** The kinds of this node and of every node after it in the chain. */
    public int aggregateMask;
    /** The kinds set when the node was linked; read when the chain is walked. */
    public int kindsBitset;
    /** True between {@link #markAsAttached()} and {@link #markAsDetached()}. */
    public boolean isAttached;
    /** The layout node whose modifier chain holds this node, or null. */
    public ElementNode layoutNode;

    /** Attaches the node and calls {@link #onAttach()}; attaching twice is an error. */
    public void markAsAttached() {
        if (isAttached) {
            throw new IllegalStateException("node attached multiple times");
        }
        isAttached = true;
        onAttach();
    }

    /** Detaches the node and calls {@link #onDetach()}; detaching a detached node is an error. */
    public void markAsDetached() {
        if (!isAttached) {
            throw new IllegalStateException("Cannot detach a node that is not attached");
        }
        onDetach();
        if (coroutineScope != null) {
            CoroutineScopeKt.cancel(coroutineScope, null);
            coroutineScope = null;
        }
        isAttached = false;
    }

    /** Called when the node is attached to a layout node. */
    public void onAttach() {
    }

    /** Called before the node is detached. */
    public void onDetach() {
    }

    /** The scope of {@link #getCoroutineScope()}, made on first use. */
    private CoroutineScope coroutineScope;

    /**
     * A scope for work that belongs to this node, made on first use: its jobs run on the main
     * thread, and one failing does not cancel the others.
     */
    public CoroutineScope getCoroutineScope() {
        if (coroutineScope == null) {
            coroutineScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }
        return coroutineScope;
    }
}
