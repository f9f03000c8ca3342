package app.assistant;

import kotlin.Lazy;

/** Two values each made on first read: ValueProvider reads firstLazy or secondLazy by its tag. */
public final class LazyPair {
    public final Lazy firstLazy;
    public final Lazy secondLazy;

    public LazyPair(Lazy firstLazy, Lazy secondLazy) {
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
    }
}
