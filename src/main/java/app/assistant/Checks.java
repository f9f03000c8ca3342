package app.assistant;

import java.util.Collection;

/**
 * Checks and helpers of the same kind as {@link Preconditions2}, whose static members it inherits
 * (areEqual, checkNotNull, requireNonNull, substring, throwUninitialized, toArray, ...). Only the
 * members called through this name alone are declared here.
 */
public final class Checks extends Preconditions2 {
    private Checks() {
    }

    public static void checkParamsNotNull(final Object first, final Object second) {
        nonNullParameters(first, second);
    }

    public static void requireNonNullResult(final Object value) {
        nonNullValue(value);
    }

    public static int compare(final long first, final long second) {
        return Long.compare(first, second);
    }

    /** containsAll of an empty collection: only an empty collection of elements is contained. */
    public static boolean containsAll(final Collection elements) {
        return elements.isEmpty();
    }

    /** A new empty argument map. */
    public static EntryMap emptyArgs() {
        return new EntryMap();
    }

    /** A Result-style failure holding the cause (what the app's instanceof ActionResult checks see). */
    public static ActionResult createFailure(final Throwable cause) {
        return new ActionResult(cause);
    }

    public static IllegalArgumentException illegalArgumentWith(final String message) {
        return new IllegalArgumentException(message);
    }

    /**
     * Whether a document property value holds several values: true for a collection or an array,
     * false for a single value or null.
     */
    public static boolean isSet(final Object value) {
        return value instanceof Collection || (value != null && value.getClass().isArray());
    }
}
