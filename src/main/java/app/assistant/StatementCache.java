/*
 * Wraps a LazyArgs created with argument 4, shared by every context built from the same
 * DatabaseOperations.
 */
package app.assistant;

public final class StatementCache {
    public final LazyArgs cache;

    public StatementCache() {
        this.cache = new LazyArgs(4);
    }
}
