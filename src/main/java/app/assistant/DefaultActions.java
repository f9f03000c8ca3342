package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions a menu item can carry. */
public final class DefaultActions {
    /** Does nothing: selecting the item only moves the selection. */
    public static final Function0<Unit> NONE = () -> Unit.INSTANCE;

    private DefaultActions() {
    }
}
