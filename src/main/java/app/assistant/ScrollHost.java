package app.assistant;

/** A scroll state, as a scrolling layout reads it: scrollable tells how far it can scroll. */
public final class ScrollHost {
    public final ScrollRange scrollable;

    public ScrollHost(ScrollRange scrollable) {
        this.scrollable = scrollable;
    }
}
