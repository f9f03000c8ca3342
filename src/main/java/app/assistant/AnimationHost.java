/*
 * Contract for running a suspending animation and handling its cancellation.
 */
package app.assistant;

import kotlin.coroutines.Continuation;

public interface AnimationHost {

    boolean isRunning();

    Object runAnimation(Object value, Continuation continuation);

    void onCancel(Object resultValue);
}
