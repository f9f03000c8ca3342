/*
 * Invocation source meaning no source, shared as INSTANCE and printed as NONE.
 */
package app.assistant;

public final class NoneInteraction extends InvocationSource {
    public static final NoneInteraction INSTANCE = new NoneInteraction(0);

    public NoneInteraction() {
    }

    @Override
    public final String toString() {
        return "NONE";
    }

    public NoneInteraction(int i) {
    }
}
