/*
 * Invocation source for a middle pinch, with a shared INSTANCE whose toString gives MIDDLE_PINCH.
 */
package app.assistant;

public final class MiddlePinchInteraction extends InvocationSource {
    public static final MiddlePinchInteraction INSTANCE = new MiddlePinchInteraction(0);

    public MiddlePinchInteraction() {
    }

    @Override
    public final String toString() {
        return "MIDDLE_PINCH";
    }

    public MiddlePinchInteraction(int i) {
    }
}
