package shared;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items may stick to an edge of a StickyItemsLinearLayoutManager's list: a
 * leading sticky item stays pinned at the leading edge once scrolled to it, until the next one
 * pushes it out; a trailing one likewise at the trailing edge. By default no item sticks.
 */
public abstract class StickyItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean isStickyLeading(int position) {
        return false;
    }

    public boolean isStickyTrailing(int position) {
        return false;
    }

    /**
     * How far from its edge the item at position is pinned, for a viewport of the given length
     * along the scroll axis.
     */
    public int getStickyOffset(int position, int extent) {
        return 0;
    }
}
