package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shared default values of layouts. */
public final class Defaults {
    /** The layer block that leaves a layer as it is. */
    public static final Function1<Object, Unit> DEFAULT_SPEC = layer -> Unit.INSTANCE;

    private Defaults() {
    }
}
