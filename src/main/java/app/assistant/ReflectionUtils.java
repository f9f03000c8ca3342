package app.assistant;

/** Reflection helpers that need no Kotlin reflection. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The simple name of the value's class (Kotlin's classSimpleName of a value). */
    public static String getClassSimpleName(Object value) {
        return value.getClass().getSimpleName();
    }
}
