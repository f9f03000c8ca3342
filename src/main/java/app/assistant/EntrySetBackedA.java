package app.assistant;

import java.util.Iterator;
import java.util.Map;

/** The entries of a BackingMap as a set; contains and remove come from EntrySetBase. */
public final class EntrySetBackedA<K, V> extends EntrySetBase<Map.Entry<K, V>, K, V> {
    public final BackingMap map;

    public EntrySetBackedA(BackingMap map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new EntrySetIterator(map, map.entrySet().iterator());
    }

    @Override
    public void clear() {
        map.clear();
    }
}
