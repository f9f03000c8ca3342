package app.assistant;

import kotlin.Lazy;

/**
 * The disk caches of the image pipeline, each made on first use: the dynamic caches by name
 * ({@link #mapState}), the main cache ({@link #firstState}) and the small-image cache
 * ({@link #secondState}).
 */
public final class DiskCacheStore {
    public final Lazy mapState;
    public final Lazy firstState;
    public final Lazy secondState;

    public DiskCacheStore(Lazy mapState, Lazy firstState, Lazy secondState) {
        this.mapState = mapState;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
