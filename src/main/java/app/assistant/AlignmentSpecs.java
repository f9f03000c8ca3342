package app.assistant;

/**
 * The alignments (Compose's Alignment.*): across a column (START, CENTER), across a row (TOP,
 * CENTER) and inside a box. A box alignment is given by its horizontal bias, which is the part
 * the host view applies to a box's children.
 */
public final class AlignmentSpecs {
    public static final HorizontalAlignment HorizontalStart = HorizontalAlignment.START;
    public static final HorizontalAlignment start = HorizontalStart;
    public static final HorizontalAlignment HorizontalCenter = HorizontalAlignment.CENTER;
    public static final VerticalAlignment VerticalTop = VerticalAlignment.TOP;
    public static final VerticalAlignment VerticalCenter = VerticalAlignment.CENTER;
    public static final VerticalAlignment verticalCenter = VerticalCenter;
    public static final VerticalAlignment CenterVertically = VerticalCenter;
    public static final AlignmentOptions Center = new AlignmentOptions(0.0F, false);
    public static final AlignmentOptions TopStart = new AlignmentOptions(-1.0F, false);

    private AlignmentSpecs() {
    }
}
