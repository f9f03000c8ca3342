package app.assistant;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects the focus nodes whose focus state must be recomputed (Compose's
 * FocusInvalidationManager): stateSet the event nodes to tell, trackCallback the focus targets
 * already recomputed, marked whether a pass is scheduled; ownerRef owns the focus tree.
 */
public final class FocusInvalidationManager {
    public final ChainOwner ownerRef;
    public final StateHolderSet stateSet = new StateHolderSet();
    public final CopyOnWriteArrayList<NodeChain> trackCallback = new CopyOnWriteArrayList<>();
    public boolean marked;

    public FocusInvalidationManager(ChainOwner ownerRef) {
        this.ownerRef = ownerRef;
    }
}
