package app.assistant;

/**
 * A screen of the first-run (NUX) flow, as the view model sends it to the screen host through its
 * primary sink. Each step is a single instance (INSTANCE of its class).
 */
public abstract class NuxStep {
    /** The step's name, as logged. */
    public final String name;

    protected NuxStep(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
