package app.assistant;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's function objects: Kotlin's own lambda base, so an instance passed to Kotlin code
 * is a regular lambda there (arity, toString). Subclasses add invoke through one of the function
 * interfaces (Function1, BinaryAction, TernaryFunction, FloatSupplier...).
 */
public abstract class FunctionBase extends Lambda<Object> {

    protected FunctionBase(int arity) {
        super(arity);
    }
}
