/*
 * Prefills a HashMap with eight integer keys, each bound to its own synchronized ArrayList; only
 * the lists are wrapped, not the map itself.
 */
package app.assistant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class SynchronizedIntListMap extends HashMap<Integer, List<Integer>> {
    public SynchronizedIntListMap() {
        put(1, newSynchronizedList(1));
        put(ClassRefs.integerTwo(), newSynchronizedList(3));
        put(3, newSynchronizedList(1));
        put(4, newSynchronizedList(1));
        put(5, newSynchronizedList(1));
        put(6, newSynchronizedList(3));
        put(7, newSynchronizedList(1));
        put(8, newSynchronizedList(1));
    }

    /**
     * The argument is only the initial capacity; every list starts empty.
     */
    public static List newSynchronizedList(int initialSize) {
        return Collections.synchronizedList(new ArrayList<>(initialSize));
    }
}
