package app.assistant;

/**
 * A change event dispatched to a Reporter; its class decides whether the reporter is notified.
 */
public interface Event2 {
}
