package app.assistant;

/** Gives each new call its CallEvents; this one hands the same events to every call. */
public final class CallEventsFactory {
    public final CallEvents events;

    public CallEventsFactory(CallEvents events) {
        this.events = events;
    }

    public CallEvents create(PendingCall call) {
        return events;
    }
}
