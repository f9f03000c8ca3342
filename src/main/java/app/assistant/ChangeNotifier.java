package app.assistant;

/**
 * Hands change events to a {@link Reporter}: a reporter is notified of events coming from any
 * source other than the event itself.
 */
public final class ChangeNotifier {
    private ChangeNotifier() {
    }

    public static boolean shouldNotify(Reporter reporter, Class<?> sourceType, Class<? extends Event2> eventType) {
        return reporter != null && sourceType != eventType;
    }

    public static void dispatch(Reporter reporter, Event2 event) {
        reporter.report(event);
    }
}
