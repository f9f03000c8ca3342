package app.assistant;

/** The caller-context chain image requests are made for; none unless a screen provides one. */
public final class ContextChainLocal {
    private ContextChainLocal() {
    }

    public static final CompositionLocal LocalContextChain = CompositionLocalFactory.create(null);
}
