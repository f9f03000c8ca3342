package app.assistant;

import android.graphics.Canvas;

/** A Compose drawing canvas that draws onto an Android canvas. */
public interface WrappedCanvas {
    /** The Android canvas drawn onto. */
    Canvas getNativeCanvas();
}
