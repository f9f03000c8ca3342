/*
 * Live values view of a BackingMap. contains searches the values with containsValue, iteration
 * walks the map's values, and clear empties the whole map. Adding a value throws, because it has
 * no key.
 */
package app.assistant;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMutableCollection;

public final class MapValuesView<K, V> extends AbstractCollectionBase<V> implements Collection<V>, KMutableCollection {
    public final BackingMap map;

    public MapValuesView(final BackingMap backingMap) {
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
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        final BackingMap backingMap = this.map;
        return new ValueIterator(backingMap);
    }
}
