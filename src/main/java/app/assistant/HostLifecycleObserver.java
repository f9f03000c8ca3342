package app.assistant;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Follows a state-registry host's lifecycle: lastEvent is the latest event it was told of. */
public final class HostLifecycleObserver implements LifecycleEventObserver {
    public final StateRegistryHost host;
    public Lifecycle.Event lastEvent;

    public HostLifecycleObserver(StateRegistryHost host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.lastEvent = event;
    }
}
