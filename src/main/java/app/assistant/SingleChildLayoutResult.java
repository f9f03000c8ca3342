/*
 * Measured view wrapping exactly one child placed at a fixed x, y offset, with its own width,
 * height and optional content, and no insets.
 */
package app.assistant;

public final class SingleChildLayoutResult implements MeasuredView {
    public final ViewRef layoutOwner;
    public final MeasuredView child;
    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public final Object content;

    public SingleChildLayoutResult(MeasuredView measuredView, ViewRef viewRef, Object obj, int i, int i2, int i3, int i4) {
        this.layoutOwner = viewRef;
        this.child = measuredView;
        this.width = i;
        this.height = i2;
        this.x = i3;
        this.y = i4;
        this.content = obj;
    }

    /**
     * Convenience form: takes its width and height from the child, places it at 0, 0 and carries
     * no content; the child must be non-null because its size is read here.
     */
    public SingleChildLayoutResult(MeasuredView measuredView, ViewRef viewRef) {
        this(measuredView, viewRef, null, measuredView.getWidth(), measuredView.getHeight(), 0, 0);
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getLeftInset() {
        return 0;
    }

    @Override
    public int getTopInset() {
        return 0;
    }

    @Override
    public int getRightInset() {
        return 0;
    }

    @Override
    public int getBottomInset() {
        return 0;
    }

    @Override
    public Object getContent() {
        return this.content;
    }

    @Override
    public int getChildCount() {
        return 1;
    }

    /**
     * Any index returns the single child; getChildX and getChildY likewise ignore the index.
     */
    @Override
    public MeasuredView getChild(int i) {
        return this.child;
    }

    @Override
    public ViewRef getLayoutOwner() {
        return this.layoutOwner;
    }

    @Override
    public int getChildX(int i) {
        return this.x;
    }

    @Override
    public int getChildY(int i) {
        return this.y;
    }
}
