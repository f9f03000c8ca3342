/*
 * Implements a ListIterator over nothing, with no state, shared through EMPTY. Both direction
 * checks report false, stepping in either direction throws, and every mutating call throws as
 * well.
 */
package app.assistant;

import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class EmptyListIterator implements ListIterator, KMappedMarker {
    public static final EmptyListIterator EMPTY = new EmptyListIterator(0);

    public EmptyListIterator() {}

    /**
     * Mutators throw the exception built by StringUtil.unsupported rather than changing anything,
     * because no list backs this iterator.
     */
    public final void add(Object element) {
        throw StringUtil.unsupported();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return false;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return false;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        // hasNext is always false, so stepping forward throws the error built by
        // ObjectFactories.noSuchElementError.
        throw ObjectFactories.noSuchElementError();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        // The indexes describe a cursor at position 0 of an empty list: nextIndex is 0 and
        // previousIndex is -1, as ListIterator expects.
        return 0;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        throw ObjectFactories.noSuchElementError();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return -1;
    }

    public final void remove() {
        throw StringUtil.unsupported();
    }

    public final void set(Object element) {
        throw StringUtil.unsupported();
    }

    public EmptyListIterator(int i) {}
}
