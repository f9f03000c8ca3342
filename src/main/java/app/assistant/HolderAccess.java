package app.assistant;

/** Access to the process-wide holder of the internal intent launcher. */
public final class HolderAccess {
    private static final LauncherHolder HOLDER = new LauncherHolder();

    private HolderAccess() {
    }

    public static LauncherHolder getHolder() {
        return HOLDER;
    }

    /** The config manager holder, to reload. */
    public static ConfigManagerBase from(ConfigManagerBase holder) {
        return holder;
    }

    public static LauncherHolder getInstance() {
        return HOLDER;
    }
}
