package app.assistant;

/** The wake word screen. */
public final class WakeWordStep extends NuxStep {
    public static final WakeWordStep INSTANCE = new WakeWordStep();

    private WakeWordStep() {
        super("WakeWordStep", EntryAction.ENABLE_WAKE_WORD);
    }
}
