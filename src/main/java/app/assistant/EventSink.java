package app.assistant;

/** An analytics sink: records events (showPage and logEvent are the same call). */
public interface EventSink extends PageNavigator {
    default void logEvent(Client event, boolean highPriority) {
        showPage(event, highPriority);
    }
}
