package app.assistant;

import java.util.Arrays;

/**
 * A growable array of modifier nodes (Compose's MutableVector of Modifier.Node): {@link #values}
 * holds the items in its first {@link #size} slots.
 */
public final class Owner {
    public Handle[] values = new Handle[16];
    public int size;

    /** Appends item, growing the array when full. */
    public boolean add(Handle item) {
        if (size == values.length) {
            values = Arrays.copyOf(values, Math.max(16, size * 2));
        }
        values[size++] = item;
        return true;
    }

    /** Removes and returns the item at index, moving the later items down. */
    public Handle removeAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        Handle item = values[index];
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        values[--size] = null;
        return item;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
