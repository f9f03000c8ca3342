package app.assistant;

/** Whether a container keeps pointer events from reaching what lies under it. */
public final class PointerFilter {
    public final boolean consumeAll;

    public PointerFilter(boolean consumeAll) {
        this.consumeAll = consumeAll;
    }
}
