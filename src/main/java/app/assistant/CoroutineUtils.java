package app.assistant;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * The step every suspend lambda's invoke takes: a fresh copy of the lambda bound to the caller's
 * continuation and the argument, ready to run from label 0 (Kotlin's create(value, completion)).
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** lambda must be a Kotlin suspend lambda (a BaseContinuationImpl), or this throws ClassCastException. */
    public static Continuation createLambda(Object completion, Object value, Object lambda) {
        return ((BaseContinuationImpl) lambda).create(value, (Continuation) completion);
    }

    public static Continuation createCoroutine(Object completion, Object value, Object lambda) {
        return createLambda(completion, value, lambda);
    }

    public static Continuation createFor(Object completion, Object value, Object lambda) {
        return createLambda(completion, value, lambda);
    }

    public static Continuation createFrom(Object completion, Object value, Object lambda) {
        return createLambda(completion, value, lambda);
    }
}
