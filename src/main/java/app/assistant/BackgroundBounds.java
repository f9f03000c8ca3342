package app.assistant;

import android.graphics.RectF;

/** Where a tooltip's bubble goes: the outer bounds with its content area inside. */
public final class BackgroundBounds {
    public final RectF outer;
    public final RectF inner;

    public BackgroundBounds(RectF outer, RectF inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
