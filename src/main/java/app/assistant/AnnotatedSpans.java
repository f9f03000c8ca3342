package app.assistant;

/** The styles of a link (Compose's TextLinkStyles): as shown, focused, hovered and pressed. */
public final class AnnotatedSpans {
    public final TextStyleSet style;
    public final TextStyleSet focusedStyle;
    public final TextStyleSet hoveredStyle;
    public final TextStyleSet pressedStyle;

    public AnnotatedSpans(TextStyleSet style, TextStyleSet focusedStyle, TextStyleSet hoveredStyle, TextStyleSet pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }
}
