package app.assistant;

import java.util.Objects;

/** Null-safe equality. */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
