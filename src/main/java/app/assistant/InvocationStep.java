package app.assistant;

/** The screen that asks the user to invoke the assistant. */
public final class InvocationStep extends NuxStep {
    public static final InvocationStep INSTANCE = new InvocationStep();

    private InvocationStep() {
        super("InvocationStep", EntryAction.INVOCATION);
    }
}
