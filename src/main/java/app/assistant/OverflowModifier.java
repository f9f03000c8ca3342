package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets children draw outside their bounds (into the padding) exactly when the padding does not clip; reset clips again.
 */
public final class OverflowModifier extends RecyclerViewFlagModifier {
    @Override
    protected final boolean flag(RecyclerViewProps props) {
        return props.clipToPadding;
    }

    @Override
    protected final void set(RecyclerView recyclerView, boolean value) {
        recyclerView.setClipChildren(value);
    }
}
