package app.assistant;

import android.view.View;

/** A node that belongs to a tree hosted in a view while it is attached. */
public interface ViewOwner {
    /** The hosting view, or null while the node is not attached. */
    View getOwnerView();
}
