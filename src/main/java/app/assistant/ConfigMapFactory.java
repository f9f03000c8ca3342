package app.assistant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps built from (key, value) pairs (ActionItem first/second), keeping the pairs' order; a later
 * pair with the same key replaces the earlier value in its first position.
 */
public final class ConfigMapFactory {
    private ConfigMapFactory() {
    }

    public static LinkedHashMap mapOf(ActionItem... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (ActionItem pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static LinkedHashMap create(ActionItem... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap linkedMapOf(ActionItem... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap toMap(ActionItem... pairs) {
        return mapOf(pairs);
    }

    /** A map of the pairs (ActionItems) of the collection. */
    public static LinkedHashMap fromItems(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((ActionItem) pair).first, ((ActionItem) pair).second);
        }
        return map;
    }

    public static LinkedHashMap mapFromPairs(Iterable pairs) {
        return fromItems(pairs);
    }

    /** A copy of the map, in its iteration order. */
    public static LinkedHashMap fromMap(Map map) {
        return new LinkedHashMap(map);
    }
}
