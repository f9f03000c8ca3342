package app.assistant;

/** How a Garvoria collection lays out its items. */
public enum CollectionLayoutType {
    LIST,
    GRID,
    STAGGERED_GRID
}
