/*
 * Live key-set view of a BackingMap. contains, remove, clear and iteration all go straight to the
 * map, so changes show in both directions. Adding a key throws, because a key alone has no value
 * to store.
 */
package app.assistant;

import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.markers.KMutableSet;

public final class MapKeysView<K, V> extends AbstractSetBase<K> implements Set<K>, KMutableSet {
    public final BackingMap map;

    public MapKeysView(final BackingMap backingMap) {
        this.map = backingMap;
    }

    @Override
    public final boolean add(final Object obj) {
        throw ObjectFactories.unsupportedError();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(final Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        final BackingMap backingMap = this.map;
        return new KeyIterator(backingMap);
    }

    @Override
    public final boolean remove(final Object obj) {
        BackingMap backingMap = this.map;
        // containsKey decides the result. A missing key returns false without calling remove on
        // the map.
        if (backingMap.containsKey(obj)) {
            backingMap.remove(obj);
            return true;
        }
        return false;
    }
}
