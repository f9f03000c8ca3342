package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * MessageBus handle keyed by identity, since equals is not overridden. Keep the instance to
 * unregister.
 */
public final class Callback2 {
    public final Function1 function;

    public Callback2(final Function1 function1) {
        this.function = function1;
    }
}
