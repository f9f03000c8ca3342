package app.assistant;

/**
 * Keeps the saved state of content by key (Compose's SaveableStateHolder): invoke composes
 * content (a function (composer, changed)) under key, restoring what was saved for key before;
 * remove forgets what was saved for key.
 */
public interface ComposableContent {
    /** Composes content with the saved state of key; flags are the caller's changed flags. */
    void invoke(Composer composer, Object key, BinaryAction content, int flags);

    /** Drops the state saved for key. */
    void remove(Object key);

    /**
     * Composes this holder's own body, for holders that have one; the holder composes content
     * only through invoke, so the default has none to compose.
     */
    default void compose(Composer composer, int flags) {
        throw new UnsupportedOperationException(getClass().getName() + " has no body of its own: compose its content through invoke");
    }
}
