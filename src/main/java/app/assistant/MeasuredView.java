package app.assistant;

/**
 * The result of measuring one node of a rendered tree: its size, its insets, the content it
 * carries, its measured children with their offsets, and the view reference that owns it.
 */
public interface MeasuredView {
    int getWidth();

    int getHeight();

    int getLeftInset();

    int getTopInset();

    int getRightInset();

    int getBottomInset();

    /** What the owner mounts for this result (layout data), or null. */
    Object getContent();

    int getChildCount();

    MeasuredView getChild(int index);

    ViewRef getLayoutOwner();

    /** The x offset of child {@code index} inside this result. */
    int getChildX(int index);

    /** The y offset of child {@code index} inside this result. */
    int getChildY(int index);
}
