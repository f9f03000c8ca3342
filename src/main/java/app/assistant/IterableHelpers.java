package app.assistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/** Small Iterable helpers that the compiled Kotlin collection operations left behind. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** An empty list with room for as many elements as items has (10 when its size is unknown). */
    public static ArrayList newListFor(Iterable items) {
        return new ArrayList(items instanceof Collection ? ((Collection) items).size() : 10);
    }

    /** Kotlin's toSet: the distinct elements, in first-seen order. */
    public static LinkedHashSet joinIterable(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    /** True when items holds an element equal to element. */
    public static boolean contains(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        for (Object item : items) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
