/*
 * Implements an immutable, empty, serializable Set shared through EMPTY, and iterates with the
 * shared empty list iterator. Queries answer from emptiness, and every mutator throws the
 * exception from StringUtil.unsupported. Deserialization resolves back to the shared instance.
 */
package app.assistant;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EmptySet implements Set, Serializable, KMappedMarker {
    public static final EmptySet EMPTY = new EmptySet(0);
    public static final long serialVersionUID = 3406603774387020532L;

    public EmptySet() {}

    /**
     * Swapping a deserialized copy for EMPTY keeps one instance, so identity checks against EMPTY
     * still hold after a serialization round trip.
     */
    private final Object readResolve() {
        return EMPTY;
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        throw StringUtil.unsupported();
    }

    public final boolean addAll(Collection elements) {
        throw StringUtil.unsupported();
    }

    public final void clear() {
        throw StringUtil.unsupported();
    }

    public final boolean contains(Object element) {
        return false;
    }

    public final boolean containsAll(Collection elements) {
        return Checks.containsAll(elements);
    }

    /**
     * This set equals any empty Set, whatever its class, which keeps the Set equality rule. A
     * hashCode of 0 matches, because it is the sum of the hashes of no elements.
     */
    public final boolean equals(Object other) {
        return (other instanceof Set) && ((Set) other).isEmpty();
    }

    public final int hashCode() {
        return 0;
    }

    public final boolean isEmpty() {
        return true;
    }

    @Override // java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        return EmptyListIterator.EMPTY;
    }

    public final boolean remove(Object element) {
        throw StringUtil.unsupported();
    }

    public final boolean removeAll(Collection elements) {
        throw StringUtil.unsupported();
    }

    public final boolean retainAll(Collection elements) {
        throw StringUtil.unsupported();
    }

    public final int size() {
        return 0;
    }

    /**
     * Delegates to the CollectionToArray helper from the Kotlin runtime to build the array for
     * this empty collection.
     */
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    public final String toString() {
        return "[]";
    }

    public final Object[] toArray(Object[] array) {
        return Checks.toArray(this, array);
    }

    public EmptySet(int i) {}
}
