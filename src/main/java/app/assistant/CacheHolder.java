package app.assistant;

import androidx.collection.MutableScatterMap;
import androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle;

/**
 * The slots of a layout that composes its children per slot (Compose's subcomposition state):
 * {@link #slotTable} lists the slot keys in the order the last measure used them, {@link #entries}
 * maps a slot key to its {@link PrecomposedSlotHandle}. {@link #currentIndex} and
 * {@link #pendingIndex} count the slots the last measure used.
 */
public final class CacheHolder {
    public final LayoutRoot root;
    public final SlotTable2 slotTable = new SlotTable2();
    public final MutableScatterMap<Object, Object> entries = new MutableScatterMap<>();
    public final KeyTracker keyTracker = new KeyTracker();
    public int currentIndex;
    public int pendingIndex;

    public CacheHolder(LayoutRoot root) {
        this.root = root;
    }

    /** Disposes the slots from startIndex on and drops them from the list. */
    public void disposeFrom(int startIndex) {
        int from = Math.max(startIndex, 0);
        for (int i = slotTable.size - 1; i >= from; i--) {
            Object handle = entries.remove(slotTable.content[i]);
            if (handle != null) {
                ((PrecomposedSlotHandle) handle).dispose();
            }
            slotTable.content[i] = null;
        }
        slotTable.size = Math.min(slotTable.size, from);
    }
}
