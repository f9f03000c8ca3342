package app.assistant;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** One entry of a navigation back stack: the destination and the arguments it was reached with. */
public class BackStackEntry {
    public final RouteDestination destination;
    public final Bundle arguments;

    public BackStackEntry(RouteDestination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    /** Holds the registry strongly: the registry keeps only a weak reference to its owner. */
    private final LifecycleOwner lifecycleOwner = this::getLifecycle;
    private LifecycleRegistry lifecycleRegistry;

    /**
     * The entry's lifecycle: INITIALIZED until the back stack holding the entry moves it (see
     * {@link BackStackState}).
     */
    public synchronized LifecycleRegistry getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry.createUnsafe(lifecycleOwner);
        }
        return lifecycleRegistry;
    }

    /**
     * Moves the lifecycle to state, sending its observers the events in between. DESTROYED is
     * final: later calls do nothing.
     */
    public void setLifecycleState(Lifecycle.State state) {
        LifecycleRegistry registry = getLifecycle();
        Lifecycle.State current = registry.getCurrentState();
        if (current == Lifecycle.State.DESTROYED || current == state) {
            return;
        }
        if (current == Lifecycle.State.INITIALIZED && state == Lifecycle.State.DESTROYED) {
            // the registry has no event from INITIALIZED straight down to DESTROYED
            registry.setCurrentState(Lifecycle.State.CREATED);
        }
        registry.setCurrentState(state);
    }
}
