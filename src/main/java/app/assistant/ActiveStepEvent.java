package app.assistant;

/** A NUX step became active. Emitted on the view state's step events. */
public final class ActiveStepEvent {
    public static final ActiveStepEvent INSTANCE = new ActiveStepEvent();

    private ActiveStepEvent() {
    }

    @Override
    public String toString() {
        return "ActiveStepEvent";
    }
}
