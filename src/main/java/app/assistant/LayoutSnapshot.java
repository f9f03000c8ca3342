package app.assistant;

import java.util.List;

/** A laid-out list: its size and its items, as a diffing adapter takes it. */
public final class LayoutSnapshot {
    public final int width;
    public final int height;
    public final List items;

    public LayoutSnapshot(int width, int height, List items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }
}
