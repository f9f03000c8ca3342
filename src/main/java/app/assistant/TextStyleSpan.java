package app.assistant;

/**
 * A block of text on a first-run screen: the text, the styles of its first line and of the rest,
 * the description read for it (null: the text itself) and the space below it in dp.
 */
public final class TextStyleSpan {
    public final AnnotatedText text;
    public final ComponentStyle titleStyle;
    public final ComponentStyle bodyStyle;
    public final String contentDescription;
    public final float spacing;

    public TextStyleSpan(AnnotatedText text, ComponentStyle titleStyle, ComponentStyle bodyStyle, String contentDescription, float spacing) {
        this.text = text;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.contentDescription = contentDescription;
        this.spacing = spacing;
    }
}
