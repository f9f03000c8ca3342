/*
 * Modifier element keyed by one function. Two keys are equal only when they hold the same function
 * instance, and the hash is the function's hash times 31.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class LambdaKey extends ModifierFactory {
    public final Function1 function;

    public LambdaKey(Function1 function) {
        this.function = function;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LambdaKey) && this.function == ((LambdaKey) obj).function;
    }

    public final int hashCode() {
        return CommonUtils.nullSafeHashCode(this.function) * 31;
    }
}
