package app.assistant;

/** The assistant activation screen. */
public final class ActivationStep extends NuxStep {
    public static final ActivationStep INSTANCE = new ActivationStep();

    private ActivationStep() {
        super("ActivationStep", EntryAction.ACTIVATION);
    }
}
