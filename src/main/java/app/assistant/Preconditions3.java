package app.assistant;

import android.content.Context;
import android.view.View;
import java.util.Arrays;
import java.util.UUID;

/**
 * Checks and helpers of the same kind as {@link Preconditions2}, whose static members it inherits
 * (areEqual, checkNotNull, checkNotNullParameter, requireNonNull, toArray, ...). Only the members
 * called through this name alone are declared here.
 */
public final class Preconditions3 extends Preconditions2 {
    private Preconditions3() {
    }

    public static void checkSlot(final Object value, final int index) {
        nonNullParameter(value, index);
    }

    public static void checkBuffer(final Object buffer) {
        nonNullValue(buffer);
    }

    public static void checkNotNullString(final Object value) {
        nonNullValue(value);
    }

    /**
     * Kotlin's older checkExpressionValueIsNotNull: a null value fails with
     * IllegalStateException, not NullPointerException.
     */
    public static void checkExpressionValueIsNotNull(final Object value) {
        if (value == null) {
            throw sanitize(new IllegalStateException(
                    "Expression value in method " + callerName() + " must not be null"));
        }
    }

    public static void checkIntentAndAction(final Object intent, final Object action) {
        nonNullParameters(intent, action);
    }

    public static boolean checkBothParameters(final Object first, final Object second) {
        nonNullParameters(first, second);
        return true;
    }

    /** Always throws UninitializedPropertyAccessException for the named lateinit property. */
    public static void failWithMessage(final String propertyName) {
        throw uninitialized(propertyName);
    }

    public static boolean isEqual(final Object first, final Object second) {
        return areEqual(first, second);
    }

    /** Content equality of two arrays (both null counts as equal). */
    public static boolean isEqual(final byte[] first, final byte[] second) {
        return Arrays.equals(first, second);
    }

    /** Whether {@code values[index]} equals the key (null equals only null). */
    public static boolean equalsAt(final Object key, final Object[] values, final int index) {
        return areEqual(key, values[index]);
    }

    /** String.format with the default locale. */
    public static String formatString(final String format, final Object[] args) {
        return String.format(format, args);
    }

    /** A new random id, e.g. for a process session. */
    public static String createDefault() {
        return UUID.randomUUID().toString();
    }

    /** The context of a view, or the value itself when it is a context. */
    public static Context contextOf(final Object owner) {
        if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        return (Context) owner;
    }
}
