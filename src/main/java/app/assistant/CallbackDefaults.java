package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared callbacks that capture nothing. */
public final class CallbackDefaults {
    /** Takes a message and does nothing with it. */
    public static final Function1<Object, Unit> instance = message -> Unit.INSTANCE;

    private CallbackDefaults() {
    }
}
