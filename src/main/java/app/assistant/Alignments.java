/*
 * Shared alignment constants built from biases between -1 and 1: -1 is the start or top edge, 0
 * the center and 1 the end or bottom edge. The nine two-axis values are BiasAlignment objects. The
 * vertical-only values use VerticalBias and the horizontal-only ones use HorizontalBias, and each
 * places content at (space - size) / 2 * (1 + bias).
 */
package app.assistant;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

public final class Alignments {
    public static final Alignments Instance = new Alignments(0);
    public static final Alignment TopStart = new BiasAlignment(-1.0f, -1.0f);
    public static final Alignment TopCenter = new BiasAlignment(0.0f, -1.0f);
    public static final Alignment TopEnd = new BiasAlignment(1.0f, -1.0f);
    public static final Alignment CenterStart = new BiasAlignment(-1.0f, 0.0f);
    public static final Alignment Center = new BiasAlignment(0.0f, 0.0f);
    public static final Alignment CenterEnd = new BiasAlignment(1.0f, 0.0f);
    public static final Alignment BottomStart = new BiasAlignment(-1.0f, 1.0f);
    public static final Alignment BottomCenter = new BiasAlignment(0.0f, 1.0f);
    public static final Alignment BottomEnd = new BiasAlignment(1.0f, 1.0f);
    public static final AlignmentKey VerticalTop = new VerticalBias(-1.0f);
    public static final AlignmentKey VerticalCenter = new VerticalBias(0.0f);
    public static final AlignmentKey VerticalBottom = new VerticalBias(1.0f);
    /**
     * Only start and center exist on the horizontal axis. HorizontalBias negates the bias in
     * right-to-left layouts, so HorizontalStart lands on the right edge there.
     */
    public static final SizeCalculator HorizontalStart = new HorizontalBias(-1.0f);
    public static final SizeCalculator HorizontalCenter = new HorizontalBias(0.0f);

    public Alignments() {}

    public Alignments(int i) {}
}
