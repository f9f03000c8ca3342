package app.assistant;

/** An ordered list on an array: items[0 until size] are the elements. */
public final class RequestList {
    public Object[] items = new Object[16];
    public int size;

    /** Inserts element at index, moving the later elements up one place. */
    public void insertAt(int index, Object element) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = element;
        size++;
    }

    /** Removes the first element equal to element; false when there is none. */
    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(items[i], element)) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                items[--size] = null;
                return true;
            }
        }
        return false;
    }

    /** Removes and returns the element at index, moving the later elements down one place. */
    public Object removeAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        Object element = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return element;
    }
}
