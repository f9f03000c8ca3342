package app.assistant;

import java.util.Objects;

/**
 * An open-addressing hash set laid out as the callers read it: {@link #metadata} has one control
 * byte per slot, eight to a long (0x80 empty, 0xFE deleted, 0xFF the end marker after the last
 * slot, below 0x80 a used slot holding the low 7 bits of the hash), and {@link #elements} the
 * entries. {@link ObjectSet} adds the changes.
 */
public class HashMemo {
    static final long EMPTY_GROUP = 0x8080808080808080L;

    public long[] metadata;
    public Object[] elements;
    public int size;
    /** Slots: 0 or one less than a power of two. */
    public int capacity;

    public HashMemo() {
        this(0);
    }

    public HashMemo(int initialCapacity) {
        init(capacityFor(initialCapacity));
    }

    static int capacityFor(int wanted) {
        if (wanted <= 0) {
            return 0;
        }
        // Room for wanted entries at a load of 7/8, as one less than a power of two.
        int needed = wanted + wanted / 7 + 1;
        return Math.max(7, -1 >>> Integer.numberOfLeadingZeros(needed));
    }

    void init(int capacity) {
        this.capacity = capacity;
        int words = ((capacity + 1 + 7) + 7 & ~7) >> 3;
        long[] meta = new long[Math.max(words, 2)];
        java.util.Arrays.fill(meta, EMPTY_GROUP);
        setControl(meta, capacity, 0xFF);
        this.metadata = meta;
        this.elements = new Object[capacity];
        this.size = 0;
    }

    static int control(long[] meta, int index) {
        return (int) (meta[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    static void setControl(long[] meta, int index, int value) {
        int shift = (index & 7) << 3;
        meta[index >> 3] = (meta[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode() * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    /** The slot of key, or -1. */
    int findIndex(Object key) {
        if (capacity == 0) {
            return -1;
        }
        int h = hash(key);
        int h2 = h & 0x7F;
        int index = (h >>> 7) % capacity;
        for (int probes = 0; probes < capacity; probes++) {
            int c = control(metadata, index);
            if (c == 0x80) {
                return -1;
            }
            if (c == h2 && Objects.equals(elements[index], key)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
        return -1;
    }

    public boolean contains(Object element) {
        return findIndex(element) >= 0;
    }

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
