package app.assistant;

/**
 * Receives the change events that ChangeNotifier dispatches to it.
 */
public interface Reporter {
    void report(Event2 event);
}
