package app.assistant;

/** A diffing adapter whose diffs also update a change tracker, when it has one. */
public abstract class TrackingAdapter extends DiffingAdapter {
    public ItemChangeTracker changeTracker;

    public TrackingAdapter(AdapterConfig config) {
        super(config);
    }
}
