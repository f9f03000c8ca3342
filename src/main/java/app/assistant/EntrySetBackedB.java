package app.assistant;

import java.util.Iterator;
import java.util.Map;

/** The entries of a map in its own order (no write-through entries); contains and remove come from EntrySetBase. */
public final class EntrySetBackedB<K, V> extends EntrySetBase<Map.Entry<K, V>, K, V> {
    public final Map map;

    public EntrySetBackedB(Map map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return map.entrySet().iterator();
    }

    @Override
    public void clear() {
        map.clear();
    }
}
