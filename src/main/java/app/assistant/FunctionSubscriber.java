package app.assistant;

import kotlin.jvm.functions.Function1;

/** Remembered by GarvoriaContent for its payload: the callback the payload's events go to. */
public final class FunctionSubscriber {
    public final Function1 function;

    public FunctionSubscriber(Function1 function) {
        this.function = function;
    }
}
