package app.assistant;

/** Where native code logs events with JSON extras (JsonExtrasLogger writes them); one per process. */
public final class ExtrasLogHost {
    public static final ExtrasLogHost instance = new ExtrasLogHost();

    /** Where the bundles of the events' fields come from. */
    public final EventBundlePool bundleProvider = new EventBundlePool();
}
