package app.assistant;

/**
 * Base of a back-press callback (androidx.activity's OnBackPressedCallback): whether the callback
 * is enabled, as given at construction.
 */
public abstract class BackPressHandlerBase {
    public boolean enabled;

    public BackPressHandlerBase(boolean enabled) {
        this.enabled = enabled;
    }
}
