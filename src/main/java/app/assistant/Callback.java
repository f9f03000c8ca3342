package app.assistant;

/**
 * Marker of the app's function interfaces (FloatSupplier, BinaryAction, TernaryFunction...), as
 * kotlin.Function is for Kotlin's: a Callback is a Kotlin function value.
 */
public interface Callback extends kotlin.Function<Object> {
}
