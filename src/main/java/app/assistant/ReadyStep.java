package app.assistant;

/** The screen that says the assistant is ready. */
public final class ReadyStep extends NuxStep {
    public static final ReadyStep INSTANCE = new ReadyStep();

    private ReadyStep() {
        super("ReadyStep");
    }
}
