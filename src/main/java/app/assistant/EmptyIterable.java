/*
 * A shared Iterable with no state whose iterator is the shared empty list iterator, so iterating
 * it never yields an element.
 */
package app.assistant;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EmptyIterable implements Iterable, KMappedMarker {
    public static final EmptyIterable EMPTY = new EmptyIterable(0);

    public EmptyIterable() {}

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return EmptyListIterator.EMPTY;
    }

    public EmptyIterable(int i) {}
}
