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

    /** Whether bounds already lie within a container of size, scrolled by offset. */
    protected abstract boolean isInView(Rect bounds, long size, long offset);

    /** Starts scrolling towards the pending requests, at velocity. */
    protected abstract void startAnimation(long velocity);

    public static boolean isInView(ScrollCore core, Rect bounds, long size, long offset) {
        return core.isInView(bounds, size, offset);
    }

    public static void startAnimation(ScrollCore core, long velocity) {
        core.startAnimation(velocity);
    }
}
