package app.assistant;

/** A clickable link of a text (Compose's LinkAnnotation.Clickable): its tag, styles and click handler. */
public final class TextSpan {
    public final ClickHandler listener;
    public final AnnotatedSpans styles;
    public final String tag;

    public TextSpan(ClickHandler listener, AnnotatedSpans styles, String tag) {
        this.listener = listener;
        this.styles = styles;
        this.tag = tag;
    }

    /** The link was clicked. */
    public void click() {
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
