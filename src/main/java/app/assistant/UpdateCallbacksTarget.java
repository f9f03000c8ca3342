package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * The back-press callbacks of an activity (androidx.activity's OnBackPressedDispatcher):
 * hasEnabledCallbacks says whether any of them is enabled, as of the last update.
 */
public final class UpdateCallbacksTarget {
    public final List<BackPressHandlerBase> callbacks = new ArrayList<>();
    public boolean hasEnabledCallbacks;

    /** Recomputes hasEnabledCallbacks from the callbacks. */
    public static void updateEnabledCallbacks(UpdateCallbacksTarget target) {
        boolean enabled = false;
        for (BackPressHandlerBase callback : target.callbacks) {
            if (callback.enabled) {
                enabled = true;
                break;
            }
        }
        target.hasEnabledCallbacks = enabled;
    }
}
