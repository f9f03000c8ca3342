package app.assistant;

import java.util.Objects;

/**
 * A mutable {@link HashMemo}, usable as a set ({@link #add}, {@link #remove}) or as a map: then
 * {@link #keys} (the same array as elements) and {@link #values} share slot indexes, and
 * {@link #indexOf} finds or claims the slot of a key.
 */
public class ObjectSet extends HashMemo {
    public Object[] keys;
    public Object[] values;
    private int deleted;

    public ObjectSet() {
        this(6);
    }

    public ObjectSet(int initialCapacity) {
        super(initialCapacity);
    }

    public static ObjectSet create() {
        return new ObjectSet();
    }

    @Override
    void init(int capacity) {
        super.init(capacity);
        keys = elements;
        values = new Object[capacity];
        deleted = 0;
    }

    /** Adds element; false when it was there already. */
    public boolean add(Object element) {
        return indexOf(element) < 0;
    }

    public boolean tryAdd(Object element) {
        return add(element);
    }

    public boolean remove(Object element) {
        int index = findIndex(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public void removeAt(int index) {
        setControl(metadata, index, 0xFE);
        elements[index] = null;
        values[index] = null;
        size--;
        deleted++;
    }

    /**
     * The slot of key when present; otherwise claims a slot for it (key stored, value null) and
     * returns the complement of that slot ({@code ~index}, a negative number).
     */
    public int indexOf(Object key) {
        int found = findIndex(key);
        if (found >= 0) {
            return found;
        }
        if (capacity == 0 || size + deleted + 1 > capacity - capacity / 8) {
            rehash(capacityFor(Math.max(size + 1, size * 2)));
        }
        int h = hash(key);
        int index = (h >>> 7) % capacity;
        while (true) {
            int c = control(metadata, index);
            if (c == 0x80 || c == 0xFE) {
                if (c == 0xFE) {
                    deleted--;
                }
                setControl(metadata, index, h & 0x7F);
                elements[index] = key;
                values[index] = null;
                size++;
                return ~index;
            }
            index = (index + 1) % capacity;
        }
    }

    public Object get(Object key) {
        int index = findIndex(key);
        return index >= 0 ? values[index] : null;
    }

    /** Sets the value of key and returns the previous one (null when there was none). */
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index < 0) {
            index = ~index;
        }
        Object old = values[index];
        values[index] = value;
        return old;
    }

    public void clear() {
        init(capacity);
    }

    private void rehash(int newCapacity) {
        long[] oldMeta = metadata;
        Object[] oldKeys = elements;
        Object[] oldValues = values;
        int oldCapacity = capacity;
        init(Math.max(newCapacity, 7));
        for (int i = 0; i < oldCapacity; i++) {
            if (control(oldMeta, i) < 0x80) {
                int index = ~indexOf(oldKeys[i]);
                values[index] = oldValues[i];
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectSet)) {
            return false;
        }
        ObjectSet o = (ObjectSet) other;
        if (o.size != size) {
            return false;
        }
        for (int i = 0; i < capacity; i++) {
            if (control(metadata, i) < 0x80) {
                int j = o.findIndex(elements[i]);
                if (j < 0 || !Objects.equals(values[i], o.values[j])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < capacity; i++) {
            if (control(metadata, i) < 0x80) {
                h += Objects.hashCode(elements[i]) ^ Objects.hashCode(values[i]);
            }
        }
        return h;
    }
}
