package app.assistant;

import java.util.Arrays;

/**
 * A small array list: {@link #content} holds {@link #size} entries. The composer keeps the
 * composition locals in force in one, as pairs (local, value); a map is never changed once handed
 * out, {@link #plus} makes a new one.
 */
public final class SlotTable2 {
    public static final SlotTable2 EMPTY = new SlotTable2(new Object[0], 0);

    public Object[] content;
    public int size;

    public SlotTable2() {
        this(new Object[8], 0);
    }

    public SlotTable2(Object[] content, int size) {
        this.content = content;
        this.size = size;
    }

    public void add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(8, size * 2));
        }
        content[size++] = element;
    }

    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return content[index];
    }

    public int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], element)) {
                return i;
            }
        }
        return -1;
    }

    /** True when this map provides a value for local. */
    public boolean containsLocal(CompositionLocal local) {
        return localIndex(local) >= 0;
    }

    /** The value provided for local, or the local's default. */
    public Object read(CompositionLocal local) {
        int i = localIndex(local);
        return i >= 0 ? content[i + 1] : local.getDefaultValue();
    }

    /** A new map with these values added (a value for a local already present replaces it). */
    public SlotTable2 plus(ProvidedValue... values) {
        SlotTable2 result = new SlotTable2(Arrays.copyOf(content, size + 2 * values.length), size);
        for (ProvidedValue v : values) {
            int i = result.localIndex(v.local);
            if (i >= 0) {
                result.content[i + 1] = v.value;
            } else {
                result.content[result.size++] = v.local;
                result.content[result.size++] = v.value;
            }
        }
        return result;
    }

    /** True when both maps hold the same locals with equal values. */
    public boolean sameValues(SlotTable2 other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.size != size) {
            return false;
        }
        for (int i = 0; i < size; i += 2) {
            int j = other.localIndex((CompositionLocal) content[i]);
            if (j < 0 || !java.util.Objects.equals(content[i + 1], other.content[j + 1])) {
                return false;
            }
        }
        return true;
    }

    private int localIndex(CompositionLocal local) {
        for (int i = size - 2; i >= 0; i -= 2) {
            if (content[i] == local) {
                return i;
            }
        }
        return -1;
    }
}
