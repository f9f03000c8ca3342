package app.assistant;

/** A layout node measured by a layout modifier of its own (measurer). */
public final class CustomMeasureDelegate extends LayoutNode {
    public final LayoutModifier measurer;

    public CustomMeasureDelegate(LayoutModifier measurer) {
        this.measurer = measurer;
    }
}
