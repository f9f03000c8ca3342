package shared;

/** Starts a prefetch: every listener registered with {@link PrefetchManager} runs with config. */
public final class PrefetchInitializer {
    private PrefetchInitializer() {
    }

    public static void init(PrefetchConfig config) {
        for (PrefetchListener listener : PrefetchManager.takeListeners()) {
            listener.onPrefetchStarted(config);
        }
    }
}
