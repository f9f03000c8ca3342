package app.assistant;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Nested scrolling follows scrollEnabled; reset turns it back on.
 */
public final class NestedScrollModifier extends RecyclerViewFlagModifier {
    @Override
    protected final boolean flag(RecyclerViewProps props) {
        return props.scrollEnabled;
    }

    @Override
    protected final void set(RecyclerView recyclerView, boolean value) {
        recyclerView.setNestedScrollingEnabled(value);
    }
}
