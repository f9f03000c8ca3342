/*
 * Holds a back-press target and an integer kind tag in final fields. Each constructor passes the
 * handler's initial enabled flag to the base class.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class BackPressCallback extends BackPressHandlerBase {
    public final int kind;
    public final Object target;

    public BackPressCallback(StateHolder settingsFragment, boolean isEnabled) {
        super(isEnabled);
        this.kind = 1;
        this.target = settingsFragment;
    }

    /**
     * Starts disabled, and the caller picks the kind.
     */
    public BackPressCallback(Object target, int kind) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 wraps a callback function and always starts enabled.
     */
    public BackPressCallback(Function1 onBackPressed) {
        super(true);
        this.kind = 0;
        this.target = onBackPressed;
    }
}
