package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * MessageBus handle keyed by identity, since equals is not overridden. Keep the instance to
 * unregister.
 */
public class Callback2 {
    public final Function1 function;

    public Callback2(final Function1 function1) {
        this.function = function1;
    }

    /** Receives one message of the type this callback was registered for on bus. */
    public void deliver(MessageBus bus, Object message) {
        this.function.invoke(message);
    }
}
