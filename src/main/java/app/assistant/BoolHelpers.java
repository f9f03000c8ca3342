package app.assistant;

/** Small int and flag tests. */
public final class BoolHelpers {
    private BoolHelpers() {
    }

    public static boolean isEqual(int a, int b) {
        return a == b;
    }

    public static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    /** A flag from text: true only for "true" or "1" (case and surrounding spaces ignored). */
    public static boolean parseFlag(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        return trimmed.equalsIgnoreCase("true") || trimmed.equals("1");
    }
}
