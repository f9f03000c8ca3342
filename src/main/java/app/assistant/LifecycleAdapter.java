package app.assistant;

/**
 * Declares nothing of its own; it only keeps the delegate.
 */
public final class LifecycleAdapter implements LifecycleListener {
    public final LifecycleDelegate delegate;

    public LifecycleAdapter(LifecycleDelegate lifecycleDelegate) {
        this.delegate = lifecycleDelegate;
    }
}
