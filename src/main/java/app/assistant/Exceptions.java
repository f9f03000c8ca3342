package app.assistant;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;

/**
 * Message building, logging and exception factories. The string helpers join their parts in
 * order; the log helpers take (message, value, tag), log message + value under the tag and
 * return nothing.
 */
public final class Exceptions {
    private Exceptions() {
    }

    // ---- strings -------------------------------------------------------------------------------

    /** prefix + value + ")", e.g. ("UByteArray(storage=", "[1]") gives "UByteArray(storage=[1])". */
    public static String concatClosed(final String prefix, final Object value) {
        return prefix + value + ')';
    }

    public static String concatFlag(final String prefix, final boolean flag) {
        return prefix + flag;
    }

    public static String concatThree(final String first, final Object second, final Object third) {
        return first + second + third;
    }

    public static String concatThreeStrings(final String first, final Object second, final Object third) {
        return first + second + third;
    }

    public static String concatFour(final String first, final Object second, final Object third, final Object fourth) {
        return first + second + third + fourth;
    }

    public static String concatStrings(final String first, final Object second, final Object third, final Object fourth) {
        return first + second + third + fourth;
    }

    public static String describeActivity(final String first, final Object second, final Object third, final Object fourth) {
        return first + second + third + fourth;
    }

    // ---- logging -------------------------------------------------------------------------------

    public static void logConcat(final String message, final Object value, final String tag) {
        Log.d(tag, message + value);
    }

    public static void logDebugConcat(final String message, final Object value, final String tag) {
        Log.d(tag, message + value);
    }

    public static void logTagged(final String message, final Object value, final String tag) {
        Log.i(tag, message + value);
    }

    public static void logTaggedAlt(final String message, final Object value, final String tag) {
        Log.d(tag, message + value);
    }

    public static void logWarning(final String message, final Object value, final String tag) {
        Log.w(tag, message + value);
    }

    public static void logFailure(final String message, final Object value, final String tag) {
        Log.e(tag, message + value);
    }

    /** Logs value + message as an error, e.g. ("dsat", ": account missing", tag). */
    public static void reportError(final Object value, final String message, final String tag) {
        Log.e(tag, value + message);
    }

    /** Logs message + count, e.g. (1, "Disconnecting with new total client count: ", tag). */
    public static void logCount(final int count, final String message, final String tag) {
        Log.d(tag, message + count);
    }

    public static void logConcatWithError(final String message, final Object value, final String tag, final Throwable error) {
        Log.e(tag, message + value, error);
    }

    public static void logConcatWithException(final String message, final Object value, final String tag, final Throwable error) {
        Log.e(tag, message + value, error);
    }

    public static void logTaggedError(final Object first, final String second, final String tag, final Throwable error) {
        Log.e(tag, first + second, error);
    }

    // ---- exceptions ----------------------------------------------------------------------------

    /** Unknown id: ("Unknown provider with id = ", 3) gives that message with 3 appended. */
    public static IllegalStateException create(final String message, final int value) {
        return new IllegalStateException(message + value);
    }

    public static IllegalStateException unexpectedState(final String message, final int state) {
        return new IllegalStateException(message + state);
    }

    public static IllegalArgumentException illegalArgument(final String message, final Object value) {
        return new IllegalArgumentException(message + value);
    }

    /** e.g. ("Package: ", "com.x", " not installed"). */
    public static IllegalArgumentException packageError(final String first, final Object second, final String third) {
        return new IllegalArgumentException(first + second + third);
    }

    /** A value that no branch of an exhaustive when matched. */
    public static NoWhenBranchMatchedException noWhenBranchMatched() {
        return new NoWhenBranchMatchedException();
    }

    /** Same as {@link Errors#createAndThrow()}: throws a NullPointerException itself. */
    public static RuntimeException createAndThrow() {
        return Errors.createAndThrow();
    }
}
