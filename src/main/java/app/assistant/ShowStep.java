package app.assistant;

/** Back to the screen shown before. */
public final class ShowStep extends NuxStep {
    public static final ShowStep INSTANCE = new ShowStep();

    private ShowStep() {
        super("ShowStep", null);
    }
}
