/*
 * Invocation source for the action button, with a shared INSTANCE whose toString gives
 * ACTION_BUTTON.
 */
package app.assistant;

public final class ActionButtonInteraction extends InvocationSource {
    public static final ActionButtonInteraction INSTANCE = new ActionButtonInteraction(0);

    public ActionButtonInteraction() {
    }

    @Override
    public final String toString() {
        return "ACTION_BUTTON";
    }

    public ActionButtonInteraction(int i) {
    }
}
