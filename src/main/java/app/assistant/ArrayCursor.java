/*
 * Walks an array in index order without copying it; the count is fixed when the cursor is built,
 * and remove is unsupported.
 */
package app.assistant;

import java.util.Iterator;

public final class ArrayCursor implements Iterator {
    public final Object[] items;
    public int position;
    public int count;

    public ArrayCursor(Object[] os) {
        this.items = os;
        this.count = os.length;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return BoolOps.isLess(this.position, this.count);
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Returns the current element and then advances; nothing checks bounds here, so callers
        // must check hasNext first.
        return this.items[this.position++];
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw ClassRefs.unsupportedError();
    }
}
