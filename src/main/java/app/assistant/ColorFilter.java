package app.assistant;

/**
 * Compose's Android ColorFilter: a filter backed by a platform android.graphics.ColorFilter. It is a
 * Compose ColorFilter, so image composables take it; it carries no Skia filter.
 */
public class ColorFilter extends androidx.compose.ui.graphics.ColorFilter {
    /** The platform filter this one stands for. */
    public final android.graphics.ColorFilter nativeColorFilter;

    public ColorFilter(android.graphics.ColorFilter nativeColorFilter) {
        super(null);
        this.nativeColorFilter = nativeColorFilter;
    }
}
