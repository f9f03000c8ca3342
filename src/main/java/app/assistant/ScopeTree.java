package app.assistant;

/** A chain of nested scopes, read from its innermost one (leaf) up. */
public final class ScopeTree {
    public final ScopeNode leaf;

    public ScopeTree(ScopeNode leaf) {
        this.leaf = leaf;
    }
}
