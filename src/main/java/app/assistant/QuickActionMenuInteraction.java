/*
 * Invocation source for the quick action menu, exposed as a shared INSTANCE whose toString gives
 * QUICK_ACTION_MENU.
 */
package app.assistant;

public final class QuickActionMenuInteraction extends InvocationSource {
    public static final QuickActionMenuInteraction INSTANCE = new QuickActionMenuInteraction(0);

    public QuickActionMenuInteraction() {
    }

    @Override
    public final String toString() {
        return "QUICK_ACTION_MENU";
    }

    public QuickActionMenuInteraction(int i) {
    }
}
