package app.assistant;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;

/** Iterators over lists and maps, and map entries as pairs. */
public final class ConversionHelpers {
    private ConversionHelpers() {
    }

    /** An iterator placed after the last element, to walk the list backwards with previous(). */
    public static ListIterator reverseIterator(List list) {
        return list.listIterator(list.size());
    }

    public static Iterator entryIterator(Map map) {
        return map.entrySet().iterator();
    }

    /** Adds the iterator's next map entry to pairs, as a pair of its key and value. */
    public static void addFromIterator(Collection pairs, Iterator entries) {
        Map.Entry entry = (Map.Entry) entries.next();
        pairs.add(new Pair(entry.getKey(), entry.getValue()));
    }

    public static Pair[] toPairArray(Collection pairs) {
        return (Pair[]) pairs.toArray(new Pair[0]);
    }
}
