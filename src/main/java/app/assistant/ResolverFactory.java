package app.assistant;

/**
 * The resolver of Garvoria components into resolved nodes; one shared instance is
 * {@link ResolvedNode#factory}. The int given at construction is its kind (0: the default resolver).
 */
public final class ResolverFactory {
    public final int kind;

    public ResolverFactory(int kind) {
        this.kind = kind;
    }
}
