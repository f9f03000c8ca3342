package app.assistant;

/**
 * Process-wide switches of the layout runtime. Off unless a host turns them on.
 */
public final class Flags {
    /** When set, layout passes run strictly in tree order. */
    public static boolean disableOutOfOrderLayout = false;

    private Flags() {
    }
}
