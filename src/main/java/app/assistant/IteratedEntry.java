package app.assistant;

import java.util.Map;

/** The entry an EntrySetIterator returns: setValue writes the new value into the iterator's map. */
public final class IteratedEntry implements Map.Entry {
    public final EntrySetIterator iterator;
    public final Map.Entry entry;

    public IteratedEntry(EntrySetIterator iterator, Map.Entry entry) {
        this.iterator = iterator;
        this.entry = entry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        return iterator.map.put(entry.getKey(), value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) other;
        return Preconditions2.areEqual(getKey(), e.getKey()) && Preconditions2.areEqual(getValue(), e.getValue());
    }

    @Override
    public int hashCode() {
        return HashSupport.hashPlus(getKey(), 0) ^ HashSupport.hashPlus(getValue(), 0);
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
