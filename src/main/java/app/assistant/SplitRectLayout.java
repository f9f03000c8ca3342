/*
 * Builds the rect layout info for a node, then precomputes one inset rect per item. Spacing is
 * split horizontally or padding vertically, following the app's RTL setting.
 */
package app.assistant;

import android.graphics.Rect;

public final class SplitRectLayout extends BaseLayoutHelper {
    public final GarvoriaFunctionNode config;
    public final EvaluationContext host;
    public final int extent;
    public final Rect[] rects;
    public final RectLayoutInfo layout;

    public SplitRectLayout(EvaluationContext evaluationContext, GarvoriaFunctionNode config) {
        this.config = config;
        this.host = evaluationContext;
        this.layout = LayoutCalculator.INSTANCE.createRectLayoutInfo(evaluationContext.context, config);
        // The extent field holds the layout's orientation value, which is then passed as the
        // orientation to splitRects.
        this.extent = this.layout.orientation;
        boolean rtl = RtlCompat.isRtlApplication(evaluationContext.context);
        // Orientation 1 splits the spacing value; any other orientation splits padding.
        int fraction = this.extent == 1 ? this.layout.spacing : this.layout.padding;
        this.rects = RectSplitter.splitRects(this.extent, fraction, this.layout.count, rtl);
    }
}
