package app.assistant;

/** A module picked by its index. */
public final class IndexedModule {
    public final int index;

    public IndexedModule(int index) {
        this.index = index;
    }
}
