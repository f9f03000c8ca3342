package app.assistant;

import java.util.ArrayList;
import java.util.List;

/**
 * A node that follows the interactions of {@link #events} (a {@link SharedFlowWrapper}):
 * MultiStepCoroutine body 18 keeps {@link #active} holding the presses, hovers and focuses that
 * have started and not ended, in start order.
 */
public class EventForwarder {
    public final Object events;
    public final List<Object> active = new ArrayList<>();

    public EventForwarder(Object events) {
        this.events = events;
    }
}
