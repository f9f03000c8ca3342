package app.assistant;

/** The tutorial, once the assistant is ready to try. */
public final class ReadyStep extends NuxStep {
    public static final ReadyStep INSTANCE = new ReadyStep();

    private ReadyStep() {
        super("ReadyStep", EntryAction.TUTORIAL);
    }
}
