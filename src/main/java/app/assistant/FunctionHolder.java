package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * Keeps a callback as a remembered value, so the same holder survives recompositions until its
 * key changes.
 */
public final class FunctionHolder {
    public final Function1 callback;

    public FunctionHolder(Function1 callback) {
        this.callback = callback;
    }
}
