/*
 * Two arrays of equal fixed length, values and context elements, tied to one coroutine context,
 * plus a mutable index.
 */
package app.assistant;

import kotlin.coroutines.CoroutineContext;

public final class IndexedSlots {
    public int index;
    public final CoroutineContext context;
    public final Object[] values;
    public final ContextElement[] elements;

    /**
     * Both arrays get length i; a negative i throws NegativeArraySizeException.
     */
    public IndexedSlots(CoroutineContext coroutineContext2, int i) {
        this.context = coroutineContext2;
        this.values = new Object[i];
        this.elements = new ContextElement[i];
    }
}
