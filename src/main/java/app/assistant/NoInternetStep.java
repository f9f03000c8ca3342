package app.assistant;

/** The no-internet screen. */
public final class NoInternetStep extends NuxStep {
    public static final NoInternetStep INSTANCE = new NoInternetStep();

    private NoInternetStep() {
        super("NoInternetStep", EntryAction.NO_INTERNET);
    }
}
