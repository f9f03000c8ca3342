package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Initial capacities for hash maps that are to hold a known number of entries without resizing,
 * as Kotlin's mapCapacity gives them.
 */
public final class HashCapacity {
    private HashCapacity() {
    }

    /** The capacity for size entries at the default load factor (0.75). */
    public static int capacityFor(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < (1 << 30)) {
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** An empty map sized for the entries of map. */
    public static LinkedHashMap newMapForSizeOf(Map map) {
        return new LinkedHashMap(capacityFor(map.size()));
    }
}
