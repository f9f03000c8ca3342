package app.assistant;

/** The NUX step went idle (no step is running). Emitted on the view state's step events. */
public final class IdleStepEvent {
    public static final IdleStepEvent INSTANCE = new IdleStepEvent();

    private IdleStepEvent() {
    }

    @Override
    public String toString() {
        return "IdleStepEvent";
    }
}
