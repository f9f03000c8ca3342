package app.assistant;

/**
 * Hands a scrolled body the scrolling its children leave over (Compose's nested-scroll
 * connection): what is left of a drag scrolls source, within its range.
 */
public final class BrushConnection {
    public final BrushSource source;

    public BrushConnection(BrushSource source) {
        this.source = source;
    }

    /** A child left delta pixels of a drag unconsumed; returns what source consumed of it. */
    public int onPostScroll(int delta) {
        int before = (Integer) source.value.getValue();
        source.scrollTo(before + delta);
        return (Integer) source.value.getValue() - before;
    }
}
