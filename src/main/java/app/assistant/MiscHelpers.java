package app.assistant;

import java.util.List;
import java.util.Map;

/** List and int-keyed map helpers. */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /** Removes and returns the last element; the list must not be empty. */
    public static Object removeLast(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }

    /** The value under the boxed int key, or null. */
    public static Object getByIntKey(Map map, int key) {
        return map.get(Integer.valueOf(key));
    }

    /** Puts value under the boxed int key. */
    public static void putByIntKey(Object value, Map map, int key) {
        map.put(Integer.valueOf(key), value);
    }
}
