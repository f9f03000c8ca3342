package app.assistant;

/** Holds the lazily built DatabaseAccessConfig of one database. */
public final class LazyDatabaseHolder {
    public final kotlin.Lazy lazy;

    public LazyDatabaseHolder(kotlin.Lazy lazy) {
        this.lazy = lazy;
    }
}
