package shared;

/** Waits for the prefetch to start and then runs its callback. */
public final class PrefetchListener {
    public final PrefetchCallback callback;

    public PrefetchListener(PrefetchCallback callback) {
        this.callback = callback;
    }

    public void onPrefetchStarted(PrefetchConfig config) {
        this.callback.onPrefetch(config);
    }
}
