package app.assistant;

/** Hash and flag helpers of compiled Compose code. */
public final class AssistantScopeImpl {
    private AssistantScopeImpl() {
    }

    /** Long.hashCode. */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }
}
