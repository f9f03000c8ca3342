package app.assistant;

/**
 * The measures of a button, in dp: the container's height (and an icon button's width), the
 * widest a label button may grow, the icon's size, the space between icon and label, the
 * label's horizontal padding, and the label's text style.
 */
public final class ButtonSizeSpec implements ButtonSize {
    public final float containerSize;
    public final float widthLimit;
    public final float iconSize;
    public final float spacing;
    public final float horizontalPadding;
    public final ComponentStyle textStyle;

    public ButtonSizeSpec(float containerSize, float widthLimit, float iconSize, float spacing, float horizontalPadding, ComponentStyle textStyle) {
        this.containerSize = containerSize;
        this.widthLimit = widthLimit;
        this.iconSize = iconSize;
        this.spacing = spacing;
        this.horizontalPadding = horizontalPadding;
        this.textStyle = textStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonSizeSpec)) {
            return false;
        }
        ButtonSizeSpec that = (ButtonSizeSpec) other;
        return Float.compare(containerSize, that.containerSize) == 0 && Float.compare(widthLimit, that.widthLimit) == 0
                && Float.compare(iconSize, that.iconSize) == 0 && Float.compare(spacing, that.spacing) == 0
                && Float.compare(horizontalPadding, that.horizontalPadding) == 0 && java.util.Objects.equals(textStyle, that.textStyle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(containerSize, widthLimit, iconSize, spacing, horizontalPadding, textStyle);
    }

    @Override
    public String toString() {
        return "ButtonSizeSpec(container=" + containerSize + ", widthLimit=" + widthLimit + ", icon=" + iconSize
                + ", spacing=" + spacing + ", padding=" + horizontalPadding + ")";
    }
}
