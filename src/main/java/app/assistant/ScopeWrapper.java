package app.assistant;

/** The scope an animated content's body runs in (Compose's AnimatedContentScope): its visibility scope. */
public final class ScopeWrapper {
    public final VisibilityScope scope;

    public ScopeWrapper(VisibilityScope scope) {
        this.scope = scope;
    }
}
