package app.assistant;

/**
 * Runs a flow's completion action for a failed collection (kotlinx's invokeSafely): the action
 * gets the failure collector and the cause; if the action itself throws another exception, the
 * cause is added to it as suppressed.
 */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    /** The action's result: Unit, or COROUTINE_SUSPENDED when it suspended on frame. */
    public static Object handle(Throwable cause, kotlin.coroutines.Continuation frame, TernaryFunction action, Continuation2 collector) {
        try {
            return action.combine3(collector, cause, frame);
        } catch (Throwable thrown) {
            if (thrown != cause) {
                thrown.addSuppressed(cause);
            }
            throw thrown;
        }
    }
}
