package app.assistant;

import androidx.compose.ui.geometry.Rect;

/**
 * A scrollable container that brings children into view: containerSize is its packed size,
 * requests its pending requests, isAnimating whether it is scrolling to one of them.
 */
public abstract class ScrollCore implements Responder {
    public long containerSize;
    public final RequestQueue requests = new RequestQueue();
    public boolean isAnimating;
    /** Whether the focused child is kept in view; focusedBounds gives its bounds (null when none). */
    public boolean trackingFocus;
    public FloatSupplier focusedBounds;

    /** Whether bounds already lie within a container of size, scrolled by offset. */
    protected abstract boolean isInView(Rect bounds, long size, long offset);

    /** Starts scrolling towards the pending requests, at velocity. */
    protected abstract void startAnimation(long velocity);

    /** How far to scroll now, along the scroll axis, for the pending requests under spec. */
    protected abstract float scrollDelta(DefaultEasing spec, long offset);

    /** The packed Offset by which bounds move so that they show in a container of size. */
    protected abstract long computeScrollDelta(Rect bounds, long size, long offset);

    public static float scrollDeltaFor(DefaultEasing spec, ScrollCore core, long offset) {
        return core.scrollDelta(spec, offset);
    }

    public static long computeScrollDelta(ScrollCore core, Rect bounds, long size, long offset) {
        return core.computeScrollDelta(bounds, size, offset);
    }

    public static boolean isInView(ScrollCore core, Rect bounds, long size, long offset) {
        return core.isInView(bounds, size, offset);
    }

    public static void startAnimation(ScrollCore core, long velocity) {
        core.startAnimation(velocity);
    }
}
