package app.assistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Small collection helpers that the compiled Kotlin collection operations left behind. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The iterator's next element, as a String. */
    public static String nextString(Iterator it) {
        return (String) it.next();
    }

    /** The iterator's next element, as a map entry. */
    public static Map.Entry nextEntry(Iterator it) {
        return (Map.Entry) it.next();
    }

    /** A new ArrayList holding the elements, in order. */
    public static ArrayList copyToArrayList(Collection elements) {
        return new ArrayList(elements);
    }

    /** An empty list with room for as many elements as items has (10 when its size is unknown). */
    public static ArrayList newCollection(Iterable items) {
        return new ArrayList(items instanceof Collection ? ((Collection) items).size() : 10);
    }
}
