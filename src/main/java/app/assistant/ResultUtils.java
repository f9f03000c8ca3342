package app.assistant;

import kotlin.ResultKt;

/**
 * Helpers of the state machines on the raw result that resumed them (a kotlin.Result value).
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Throws the exception held by a failed result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Same as {@link #throwOnFailure(Object)}. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
