package app.assistant;

import kotlin.coroutines.Continuation;

/**
 * The collector that a flow's completion action gets when the collection failed (kotlinx's
 * ThrowingCollector): emitting into it throws the failure again.
 */
public final class Failure implements Continuation2 {
    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }

    @Override
    public Object collect(Object value, Continuation continuation) {
        throw Failure.<RuntimeException>rethrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
