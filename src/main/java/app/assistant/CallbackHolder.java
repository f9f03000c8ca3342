package app.assistant;

import kotlin.jvm.functions.Function1;

/** Holds a one-argument callback, called with a value later. */
public final class CallbackHolder {
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
