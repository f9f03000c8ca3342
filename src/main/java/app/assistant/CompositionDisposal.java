/*
 * Links disposing a composition to a lifecycle. It rejects a lifecycle that is already destroyed,
 * adds a DisposeCompositionObserver to it, and returns a SwitchRunnable that holds the lifecycle
 * and that observer.
 */
package app.assistant;

import androidx.compose.runtime.Composition;
import androidx.lifecycle.Lifecycle;

public abstract class CompositionDisposal {
    // Registers an observer that disposes the composition when the lifecycle is destroyed.
    public static final SwitchRunnable disposeCompositionOnDestroy(Composition composition, Lifecycle lifecycleOwner) {
        // DESTROYED is the lowest Lifecycle.State, so compareTo <= 0 holds only in that state,
        // after ON_DESTROY has already been dispatched.
        if (lifecycleOwner.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            throw CommonUtils.newIllegalStateFromSbAlt(ArrayLists.newStringBuilder().append("Cannot configure ").append(composition)
                    .append(" to disposeComposition at Lifecycle ON_DESTROY: ").append(lifecycleOwner)
                    .append("is already destroyed"));
        }
        DisposeCompositionObserver observer = new DisposeCompositionObserver(composition, 3);
        lifecycleOwner.addObserver(observer);
        return new SwitchRunnable(lifecycleOwner, 7, observer);
    }
}
