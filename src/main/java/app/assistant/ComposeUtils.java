package app.assistant;

/** Small helpers of compiled composables. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /**
     * Whether a remembered value must be made again: first or second changed (each compared in the
     * composer's next slot), or the caller's own check.
     */
    public static boolean anyChanged(Composer composer, Object first, Object second, boolean changed) {
        return composer.changed(first) | composer.changed(second) | changed;
    }

    /** value appended to builder, then suffix; the built string. */
    public static String appendAndBuild(String value, StringBuilder builder, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
