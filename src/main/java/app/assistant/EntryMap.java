package app.assistant;

import java.util.LinkedHashMap;

/**
 * A map of tags (name to value) that keeps insertion order, so its entries are read back in the
 * order they were added.
 */
public class EntryMap extends LinkedHashMap<Object, Object> {
    public EntryMap() {
    }
}
