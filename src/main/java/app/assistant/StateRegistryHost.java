package app.assistant;

import androidx.lifecycle.Lifecycle;

/** The owner of a saved-state registry, whose lifecycle the registry follows. */
public interface StateRegistryHost {
    Lifecycle getHostLifecycle();
}
