/*
 * Invocation source for the navigator system bar, exposed as a shared INSTANCE whose toString
 * gives NAVIGATOR_SYSTEM_BAR.
 */
package app.assistant;

public final class NavigatorSystemBarInteraction extends InvocationSource {
    public static final NavigatorSystemBarInteraction INSTANCE = new NavigatorSystemBarInteraction(0);

    public NavigatorSystemBarInteraction() {
    }

    @Override
    public final String toString() {
        return "NAVIGATOR_SYSTEM_BAR";
    }

    public NavigatorSystemBarInteraction(int i) {
    }
}
