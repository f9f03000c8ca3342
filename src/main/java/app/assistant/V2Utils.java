package app.assistant;

import android.graphics.Outline;
import android.view.View;

/** Outline helpers for outline providers that fall back to the view's bounds. */
public final class V2Utils {
    private V2Utils() {
    }

    /** Gives outline the view's bounds, so it is set before the background refines it. */
    public static void ensureOutline(View view, Outline outline) {
        outline.setRect(0, 0, view.getWidth(), view.getHeight());
    }

    /** Clears outline before the background sets it; with no background it stays to be set. */
    public static void applyFallbackOutline(View view, Outline outline) {
        outline.setEmpty();
    }
}
