package app.assistant;

import kotlin.jvm.functions.Function1;

/** The scope a layout is measured in (Compose's MeasureScope): density and layout direction. */
public interface MeasureScope extends IntrinsicMeasureScope {
    /**
     * The result of a layout of width x height pixels whose children placementBlock places (it
     * gets the Sink to place them in). Each side must fit in 24 bits.
     */
    static CacheEntry layout(MeasureScope scope, Function1 placementBlock, int width, int height) {
        if ((width & 0xFF000000) != 0 || (height & 0xFF000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new MeasuredLayout(width, height, placementBlock);
    }
}
