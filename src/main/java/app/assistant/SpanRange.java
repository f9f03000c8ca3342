package app.assistant;

/**
 * An annotation of an AnnotatedBuilder while the text is built: item over [start, end); end is
 * Integer.MIN_VALUE until the annotation is closed.
 */
public final class SpanRange {
    public final Object item;
    public final String tag;
    public final int start;
    public int end;

    public SpanRange(Object item, String tag, int start, int end) {
        this.item = item;
        this.tag = tag;
        this.start = start;
        this.end = end;
    }

    /** The annotation as it is in the built text; an open one ends at end. */
    public AnnotatedText.Range toRange(int end) {
        return new AnnotatedText.Range(item, start, this.end == Integer.MIN_VALUE ? end : this.end, tag);
    }
}
