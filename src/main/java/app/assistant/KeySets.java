package app.assistant;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Collection helpers (Kotlin's firstOrNull and toSet). */
public final class KeySets {
    private KeySets() {
    }

    /** The first element of list, or null when it is empty. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The elements of values as a set that keeps their order. */
    public static Set toSet(Collection values) {
        return new LinkedHashSet(values);
    }
}
