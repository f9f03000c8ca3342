package app.assistant;

/**
 * The style of a span of text (Compose's SpanStyle): the links of the NUX texts set only their
 * foreground; the other arguments are the unset defaults (null, or unspecified units and colours).
 */
public final class TextStyleSet {
    public final ForegroundStyle foreground;
    public final long fontSize;
    public final long letterSpacing;
    public final long background;

    public TextStyleSet(Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, Object fontFeatureSettings,
            Object baselineShift, Object textGeometricTransform, Object localeList, Object textDecoration,
            ForegroundStyle foreground, Object shadow, Object drawStyle, long fontSize, long letterSpacing, long background) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.background = background;
    }
}
