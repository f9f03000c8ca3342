package app.assistant;

import android.view.View;

/**
 * The focus tree of one host view: rootChain is its root focus target; invalidator, the view, is
 * redrawn when the tree has lost focus.
 */
public final class ChainOwnerImpl implements ChainOwner {
    public NodeChain rootChain;
    public final View invalidator;

    public ChainOwnerImpl(View invalidator) {
        this.invalidator = invalidator;
    }

    @Override
    public NodeChain getRootChain() {
        return rootChain;
    }
}
