package shared;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoria.stdlib.components.bkcomponentscollection.StickyItemsLinearLayoutManager;

import java.util.List;
import java.util.Map;

/**
 * Keeps a StickyItemsLinearLayoutManager's sticky positions (sorted) and their offsets in step with
 * its adapter's data: a change or a move reads them all again, an insert or a removal shifts the
 * positions after it. The manager is asked to lay out again afterwards.
 */
public final class StickyItemsDataObserver extends RecyclerView.AdapterDataObserver {
    public final StickyItemsLinearLayoutManager manager;

    public StickyItemsDataObserver(StickyItemsLinearLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged() {
        manager.leadingPositions.clear();
        manager.leadingOffsets.clear();
        manager.trailingPositions.clear();
        manager.trailingOffsets.clear();
        StickyItemsAdapter adapter = manager.adapter;
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                addIfSticky(adapter, position);
            }
        }
        manager.requestLayout();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        shiftFrom(manager.leadingPositions, manager.leadingOffsets, positionStart, itemCount);
        shiftFrom(manager.trailingPositions, manager.trailingOffsets, positionStart, itemCount);
        StickyItemsAdapter adapter = manager.adapter;
        if (adapter != null) {
            for (int position = positionStart; position < positionStart + itemCount; position++) {
                addIfSticky(adapter, position);
            }
        }
        manager.requestLayout();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        removeRange(manager.leadingPositions, manager.leadingOffsets, positionStart, itemCount);
        removeRange(manager.trailingPositions, manager.trailingOffsets, positionStart, itemCount);
        manager.requestLayout();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    private void addIfSticky(StickyItemsAdapter adapter, int position) {
        int extent = manager.lastExtent;
        if (adapter.isStickyLeading(position)) {
            insertSorted(manager.leadingPositions, position);
            manager.leadingOffsets.put(position, StickyOffsets.compute(adapter, position, extent));
        }
        if (adapter.isStickyTrailing(position)) {
            insertSorted(manager.trailingPositions, position);
            manager.trailingOffsets.put(position, StickyOffsets.compute(adapter, position, extent));
        }
    }

    private static void insertSorted(List<Integer> positions, int position) {
        int index = StickyItemsLinearLayoutManager.lowerBound(positions, position);
        positions.add(index == -1 ? positions.size() : index, position);
    }

    /** Moves every position at or after start by delta. */
    private static void shiftFrom(List<Integer> positions, Map<Integer, Integer> offsets, int start, int delta) {
        int index = StickyItemsLinearLayoutManager.lowerBound(positions, start);
        if (index != -1) {
            StickyItemsLinearLayoutManager.shiftPositions(positions, offsets, index, delta);
        }
    }

    /** Drops the positions in [start, start + count) and moves the later ones back by count. */
    private static void removeRange(List<Integer> positions, Map<Integer, Integer> offsets, int start, int count) {
        for (int i = positions.size() - 1; i >= 0; i--) {
            int position = positions.get(i);
            if (position >= start && position < start + count) {
                positions.remove(i);
                offsets.remove(position);
            }
        }
        shiftFrom(positions, offsets, start, -count);
    }
}
