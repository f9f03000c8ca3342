package app.assistant;

import java.util.Iterator;
import java.util.Map;

/** Map-walking helpers of the typeahead. */
public final class NextEntryHelper {
    private NextEntryHelper() {
    }

    public static Map.Entry nextEntry(Iterator iterator) {
        return (Map.Entry) iterator.next();
    }

    /** The int value of key in map; the key must be there. */
    public static int lookupInt(Object key, Map map) {
        return ((Integer) map.get(key)).intValue();
    }
}
