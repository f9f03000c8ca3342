/*
 * Base for map entry sets. contains and remove accept only Map.Entry objects and act on the map of
 * the concrete subclass. That subclass must be EntrySetBackedA or EntrySetBackedB, since any other
 * subclass fails the cast to EntrySetBackedB.
 */
package app.assistant;

import java.util.Map;

public abstract class EntrySetBase<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractSetBase<E> {
    public EntrySetBase() {
    }

    @Override
    public final boolean contains(final Object obj) {
        // A non-entry object gives false instead of throwing.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return MapEntryUtils.containsEntry(Preconditions2.asMapEntry(obj), this instanceof EntrySetBackedA ? ((EntrySetBackedA) this).map : ((EntrySetBackedB) this).map);
    }

    @Override
    public final boolean remove(final Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry asMapEntry = Preconditions2.asMapEntry(obj);
        if (this instanceof EntrySetBackedA) {
            // The two-argument Map.remove removes the key only while it still maps to the given
            // value. For example, the entry (k, 1) leaves k -> 2 in place and returns false.
            return ((EntrySetBackedA) this).map.remove(asMapEntry.getKey(), asMapEntry.getValue());
        }
        return ((EntrySetBackedB) this).map.remove(asMapEntry.getKey(), asMapEntry.getValue());
    }

    public EntrySetBase(int i) {
    }
}
