package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * Observes where the focused node is (Compose's focused-bounds observer): onFocusedBoundsChanged
 * gets the focus node whose focus or place changed; a disabled observer is told only of losses.
 */
public final class FocusObserver {
    public final Function1 onFocusedBoundsChanged;
    public boolean enabled;

    public FocusObserver(Function1 onFocusedBoundsChanged, boolean enabled) {
        this.onFocusedBoundsChanged = onFocusedBoundsChanged;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
