/*
 * Interface that extends CoroutineContext.Element and adds nothing; IndexedSlots stores these.
 */
package app.assistant;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
}
