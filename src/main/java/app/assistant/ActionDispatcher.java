package app.assistant;

/** Runs the actions of Garvoria nodes. */
public final class ActionDispatcher {
    private ActionDispatcher() {
    }

    /** Runs action for node in context with arguments; a missing action does nothing. */
    public static Object dispatch(RenderContext context, GarvoriaFunctionNode node, ListHolder arguments, ProviderValue action) {
        if (action == null) {
            return null;
        }
        return action.execute(context, node, arguments);
    }
}
