/*
 * Wraps a function as a key whose equality is the identity of the wrapped function instance.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class FunctionKey extends ModifierFactory {
    public final Function1 function;

    public FunctionKey(Function1 function) {
        this.function = function;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The check is by reference, so two distinct but equivalent function objects give unequal
        // keys.
        if ((other instanceof FunctionKey) && this.function == ((FunctionKey) other).function) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null function would throw here.
        return this.function.hashCode();
    }
}
