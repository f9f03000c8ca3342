package app.assistant;

import java.util.Objects;

/** Kotlin's intrinsic checks as the app-actions registry calls them. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A platform value that must not be null (Kotlin's checkNotNullExpressionValue). */
    public static void checkPackageFlags(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("value " + index + " must not be null");
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNonNullAt(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Parameter " + index + " must not be null");
        }
    }

    public static void requireNonNullDocument(Object value) {
        requireNonNull(value);
    }

    public static boolean startsWith(String prefix, String text) {
        return text.startsWith(prefix);
    }
}
