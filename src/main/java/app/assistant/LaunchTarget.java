package app.assistant;

/** The package an intent sent by a ScopedIntentLauncher is addressed to; null when it names none. */
public final class LaunchTarget {
    public final String packageName;

    public LaunchTarget(String packageName) {
        this.packageName = packageName;
    }
}
