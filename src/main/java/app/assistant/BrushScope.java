package app.assistant;

/** Where a composable draws (Compose's DrawScope), as the draw lambdas here call it. */
public interface BrushScope {
    /** The size of the area, width and height packed as two floats. */
    long size();

    /** A circle of radius around center (packed floats), painted with brush in style. */
    void drawCircle(PaintBrush brush, Object colorFilter, StrokeStyle style, float radius, float alpha, int blendMode, long center);

    /** An arc of the oval at topLeft of size (packed floats), from startAngle over sweepAngle degrees. */
    void drawSweepingArc(PaintBrush brush, Object colorFilter, StrokeStyle style, float startAngle, float sweepAngle, float alpha, int blendMode, long topLeft, long size, boolean useCenter);
}
