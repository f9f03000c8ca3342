package app.assistant;

import java.util.Map;

/** A mutable map that key, value and entry views (MapKeysView, MapValuesView, EntrySetIterator) read and write through. */
public interface BackingMap<K, V> extends Map<K, V> {
}
