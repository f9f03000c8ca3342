package app.assistant;

/** The screen that shows the current message. */
public final class ShowStep extends NuxStep {
    public static final ShowStep INSTANCE = new ShowStep();

    private ShowStep() {
        super("ShowStep");
    }
}
