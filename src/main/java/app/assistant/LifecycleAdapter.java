package app.assistant;

/**
 * Declares nothing of its own; it only keeps the delegate, and passes both callbacks to it.
 */
public final class LifecycleAdapter implements LifecycleListener {
    public final LifecycleDelegate delegate;

    public LifecycleAdapter(LifecycleDelegate lifecycleDelegate) {
        this.delegate = lifecycleDelegate;
    }

    @Override
    public void onOpen() {
        delegate.onOpen();
    }

    @Override
    public void onClose() {
        delegate.onClose();
    }
}
