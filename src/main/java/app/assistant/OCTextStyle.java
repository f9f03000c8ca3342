package app.assistant;

/**
 * Value wrapper around a ComponentStyle (a text style). equals and hashCode go through
 * textStyle, and hashCode needs it to be non-null.
 */
public final class OCTextStyle {
    public final ComponentStyle textStyle;

    public OCTextStyle(ComponentStyle textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public final boolean equals(Object o) {
        ComponentStyle style = textStyle;
        return o instanceof OCTextStyle ? Preconditions3.isEqual(style, ((OCTextStyle) o).textStyle) : false;
    }

    @Override
    public final int hashCode() {
        return textStyle.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.appendParenCloseChar(textStyle, StringUtils.newBuilder().append("OCTextStyle(textStyle="));
    }
}
