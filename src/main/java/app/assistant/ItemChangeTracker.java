package app.assistant;

import android.util.SparseArray;
import android.view.View;

/**
 * Follows chosen items of a diffing adapter through its diffs: one {@link ItemRecord} per
 * tracked node id, and the view to mark dirty when a locked item's content stays the same.
 */
public final class ItemChangeTracker {
    public final Records records = new Records();
    public View target;

    /** The records by node id. */
    public static final class Records {
        private final SparseArray<ItemRecord> byId = new SparseArray<>();

        /** The record of the id, or null when the id is not tracked. */
        public ItemRecord getRecord(int id) {
            return this.byId.get(id);
        }

        /** Starts tracking the id (keeps its record if it has one) and returns its record. */
        public ItemRecord track(int id) {
            ItemRecord record = this.byId.get(id);
            if (record == null) {
                record = new ItemRecord();
                this.byId.put(id, record);
            }
            return record;
        }
    }
}
