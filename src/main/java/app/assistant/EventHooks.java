package app.assistant;

import com.facebook.quicklog.QuickEventImpl;

/**
 * Told of what happens to a logger's events: kind 4 is an event taken out of the running set,
 * with arg -1.
 */
public interface EventHooks {
    void onEvent(QuickEventImpl event, int kind, int arg);

    static void dispatch(QuickEventImpl event, EventHooks hooks, int kind, int arg) {
        hooks.onEvent(event, kind, arg);
    }
}
