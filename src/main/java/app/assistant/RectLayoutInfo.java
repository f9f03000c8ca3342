/*
 * Immutable holder for one split layout's source node, orientation, count, spacing, padding,
 * bounds rect and style. It is built once and read by SplitRectLayout to split its rects.
 */
package app.assistant;

import android.graphics.Rect;

public final class RectLayoutInfo {
    public final GarvoriaFunctionNode node;
    public final int orientation;
    public final int count;
    public final int spacing;
    public final int padding;
    public final Rect bounds;
    public final ViewStyle style;

    public RectLayoutInfo(Rect rect, ViewStyle style, GarvoriaFunctionNode garvoriaFunctionNode, int orientation, int count, int spacing, int padding) {
        this.node = garvoriaFunctionNode;
        this.orientation = orientation;
        this.count = count;
        this.spacing = spacing;
        this.padding = padding;
        this.bounds = rect;
        this.style = style;
    }
}
