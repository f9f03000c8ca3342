package app.assistant;

/** The text of a callable reference, as Kotlin prints one when reflection is not available. */
public final class CallableRenderer {
    private CallableRenderer() {
    }

    public static String render(CallableReference reference) {
        if (reference instanceof PropertyReferenceBase) {
            return "property " + reference.name + " (Kotlin reflection is not available)";
        }
        if ("<init>".equals(reference.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + reference.name + " (Kotlin reflection is not available)";
    }
}
