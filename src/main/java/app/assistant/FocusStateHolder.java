package app.assistant;

import android.view.View;

/**
 * The last shape and clip a layer block set, and the view to invalidate when they change the
 * drawing ({@link SwitchRunnable} case 4).
 */
public final class FocusStateHolder {
    /** The scope the layer blocks are run with. */
    public static final FocusStateScope EMPTY = new FocusStateScope();

    public OutlineShape shape;
    public boolean focusable;
    /** False until the block has run once. */
    public boolean initialized;
    public final View owner;

    public FocusStateHolder(View owner) {
        this.owner = owner;
    }
}
