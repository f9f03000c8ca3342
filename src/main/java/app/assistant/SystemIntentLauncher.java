package app.assistant;

/**
 * The outcome of launching an app's intent: the error that stopped it (null when it started), and
 * whether a service (rather than an activity) was started.
 */
public final class SystemIntentLauncher {
    public final Throwable error;
    public final boolean startedService;

    public SystemIntentLauncher(Throwable error, boolean startedService) {
        this.error = error;
        this.startedService = startedService;
    }
}
