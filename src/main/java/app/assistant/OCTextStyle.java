package app.assistant;

/**
 * Value wrapper around a ParagraphStyle. equals and hashCode go through textStyle, and hashCode
 * needs it to be non-null.
 */
public final class OCTextStyle {
    public final ParagraphStyle textStyle;

    public OCTextStyle(ParagraphStyle textStyle) {
        this.textStyle = textStyle;
    }

    @Override
    public final boolean equals(Object o) {
        ParagraphStyle style = textStyle;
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
