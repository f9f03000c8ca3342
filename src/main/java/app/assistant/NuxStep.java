package app.assistant;

/**
 * A step of the first-run (NUX) flow, as the view model's bodies send it on its primary sink: the
 * screen (entry action) to go to, or none to go back. Each step is a single instance (INSTANCE of
 * its class).
 */
public abstract class NuxStep {
    /** The step's name, as logged. */
    public final String name;
    /** The screen the step goes to; null to go back to the one before. */
    public final EntryAction entryAction;

    protected NuxStep(String name, EntryAction entryAction) {
        this.name = name;
        this.entryAction = entryAction;
    }

    @Override
    public String toString() {
        return name;
    }
}
