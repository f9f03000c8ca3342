package app.assistant;

/** The screen of a supervised (MVAN) account. */
public final class EntryStep extends NuxStep {
    public static final EntryStep INSTANCE = new EntryStep();

    private EntryStep() {
        super("EntryStep", EntryAction.MVAN_USER);
    }
}
