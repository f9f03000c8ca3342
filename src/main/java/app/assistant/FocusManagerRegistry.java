package app.assistant;

/** Helpers of modifier-chain walks. */
public final class FocusManagerRegistry {
    private FocusManagerRegistry() {
    }

    /** The last node pushed on pending, taken off it, or null when there is none. */
    public static Handle nextHandle(Owner pending) {
        if (pending == null || pending.isEmpty()) {
            return null;
        }
        return pending.removeAt(pending.size - 1);
    }
}
