package app.assistant;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

/** Map entries as pairs. */
public final class ConversionHelpers {
    private ConversionHelpers() {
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
