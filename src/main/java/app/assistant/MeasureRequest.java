/*
 * Immutable measurement request carrying a callback, a minimum and maximum size and a locked flag,
 * all set once in the constructor.
 */
package app.assistant;

public final class MeasureRequest {
    public final int minSize;
    public final int maxSize;
    public final boolean locked;
    public final MeasureCallback measure;

    public MeasureRequest(MeasureCallback measureCallback, int i, int i2, boolean z) {
        this.minSize = i;
        this.maxSize = i2;
        this.locked = z;
        this.measure = measureCallback;
    }
}
