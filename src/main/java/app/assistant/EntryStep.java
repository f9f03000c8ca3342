package app.assistant;

/** The first screen of the flow, chosen by the entry action. */
public final class EntryStep extends NuxStep {
    public static final EntryStep INSTANCE = new EntryStep();

    private EntryStep() {
        super("EntryStep");
    }
}
