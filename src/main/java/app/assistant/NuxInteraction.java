/*
 * Invocation source printed as NUX, with a shared INSTANCE singleton.
 */
package app.assistant;

public final class NuxInteraction extends InvocationSource {
    public static final NuxInteraction INSTANCE = new NuxInteraction(0);

    public NuxInteraction() {
    }

    @Override
    public final String toString() {
        return "NUX";
    }

    public NuxInteraction(int i) {
    }
}
