package app.assistant;

import java.util.Map;

/** Map entry helpers for the entry set views. */
public final class MapEntryUtils {
    private MapEntryUtils() {
    }

    /** Whether map holds entry's key with entry's value (a null value only when the key is present). */
    public static boolean containsEntry(Map.Entry entry, Map map) {
        Object key = entry.getKey();
        Object value = map.get(key);
        if (value != null) {
            return value.equals(entry.getValue());
        }
        return entry.getValue() == null && map.containsKey(key);
    }
}
