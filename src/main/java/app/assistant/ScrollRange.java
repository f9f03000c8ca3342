package app.assistant;

/** Something that scrolls: how far, in pixels, it can scroll. */
public interface ScrollRange {
    int getScrollRange();
}
