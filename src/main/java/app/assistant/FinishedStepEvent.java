package app.assistant;

/** The NUX step finished. Emitted on the view state's step events. */
public final class FinishedStepEvent {
    public static final FinishedStepEvent INSTANCE = new FinishedStepEvent();

    private FinishedStepEvent() {
    }

    @Override
    public String toString() {
        return "FinishedStepEvent";
    }
}
