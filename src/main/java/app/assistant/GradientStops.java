package app.assistant;

import java.util.List;

/**
 * A brush painting a linear gradient (Compose's LinearGradient): colors (ColorValue) spread evenly
 * from start to end (packed x/y offsets); tileMode says how the area beyond them is painted
 * (Compose's TileMode: 0 clamp, 1 repeated, 2 mirror, 3 decal).
 */
public final class GradientStops extends PaintBrush {
    public final List colors;
    public final int tileMode;
    public final long start;
    public final long end;

    public GradientStops(List colors, int tileMode, long start, long end) {
        this.colors = colors;
        this.tileMode = tileMode;
        this.start = start;
        this.end = end;
    }
}
