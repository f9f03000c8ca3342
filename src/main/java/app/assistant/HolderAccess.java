package app.assistant;

/** Access to the process-wide holder of the internal intent launcher. */
public final class HolderAccess {
    private static final LauncherHolder HOLDER = new LauncherHolder();

    private HolderAccess() {
    }

    public static LauncherHolder getHolder() {
        return HOLDER;
    }

    public static LauncherHolder getInstance() {
        return HOLDER;
    }
}
