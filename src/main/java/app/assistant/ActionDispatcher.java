package app.assistant;

import java.util.List;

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

    /** Runs action with the first argumentCount arguments only. */
    public static Object dispatch(RenderContext context, GarvoriaFunctionNode node, ListHolder arguments, ProviderValue action, int argumentCount) {
        List items = arguments.items;
        return dispatch(context, node, new ListHolder(items.subList(0, Math.min(argumentCount, items.size()))), action);
    }
}
