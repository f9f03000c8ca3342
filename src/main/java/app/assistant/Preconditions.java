package app.assistant;

/**
 * Checks of the same kind as {@link Preconditions2}, whose static members it inherits
 * (checkNotNull, checkNotNullParameter, checkParameter, ...). Only the members called through this
 * name alone are declared here.
 */
public final class Preconditions extends Preconditions2 {
    private Preconditions() {
    }

    /** The failure of an operation a class does not support, e.g. decoding a one-way message. */
    public static UnsupportedOperationException unsupportedOperation(final String message) {
        return new UnsupportedOperationException(message);
    }

    /** The context acc with element added (CoroutineContext.plus), for folds over a context. */
    public static Object combine(final Object acc, final Object element) {
        return ((kotlin.coroutines.CoroutineContext) acc).plus((kotlin.coroutines.CoroutineContext) element);
    }
}
