package app.assistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Small collection helpers. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static HashSet newHashSet() {
        return new HashSet();
    }

    /** The set stored under key, or null. */
    public static Set getSet(Object key, Map map) {
        return (Set) map.get(key);
    }

    public static Iterator keyIterator(Map map) {
        return map.keySet().iterator();
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** A new list holding first's elements followed by second's. */
    public static List plus(Collection first, Collection second) {
        List result = new ArrayList(first.size() + second.size());
        result.addAll(first);
        result.addAll(second);
        return result;
    }
}
