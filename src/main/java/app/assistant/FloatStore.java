package app.assistant;

import java.util.Arrays;

/** A growable float array: {@link #values} holds the items in its first {@link #size} slots. */
public final class FloatStore {
    public float[] values;
    public int size;

    public FloatStore() {
        this(16);
    }

    public FloatStore(int capacity) {
        values = new float[capacity];
    }

    /** Makes store.values hold at least capacity items, keeping those it holds. */
    public static void ensureSize(FloatStore store, int capacity) {
        float[] old = store.values;
        if (old.length < capacity) {
            store.values = Arrays.copyOf(old, Math.max(capacity, old.length * 3 / 2));
        }
    }

    /** Appends value. */
    public void add(float value) {
        ensureSize(this, size + 1);
        values[size++] = value;
    }

    public float get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return values[index];
    }
}
