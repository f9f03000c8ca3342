package app.assistant;

import androidx.collection.ArrayMap;

/**
 * A small array-backed map (androidx ArrayMap), used as a cache of looked-up values: the parcel
 * reader's method/class caches and the statement cache of a database operation group.
 */
public class LazyArgs extends ArrayMap {
    public LazyArgs(int capacity) {
        super(capacity);
    }
}
