package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Copies clipToPadding to the view; reset restores the default, true.
 */
public final class ClipModifier extends RecyclerViewFlagModifier {
    @Override
    protected final boolean flag(RecyclerViewProps props) {
        return props.clipToPadding;
    }

    @Override
    protected final void set(RecyclerView recyclerView, boolean value) {
        recyclerView.setClipToPadding(value);
    }
}
