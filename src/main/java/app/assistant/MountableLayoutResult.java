/*
 * Measured view for a leaf that carries mountable content and a fixed width and height. It reports
 * no insets and zero children, and every child accessor throws the error built by
 * ObjectFactories.illegalArgumentWith.
 */
package app.assistant;

public final class MountableLayoutResult implements MeasuredView {
    public final ViewRef layoutOwner;
    public final int width;
    public final int height;
    public final Object content;

    public MountableLayoutResult(ViewRef viewRef, Object obj, int i, int i2) {
        this.layoutOwner = viewRef;
        this.width = i;
        this.height = i2;
        this.content = obj;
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
        return 0;
    }

    /**
     * getChildCount returns 0, so no index is valid and this throws; callers should check the
     * count before asking for a child or its offset.
     */
    @Override
    public MeasuredView getChild(int i) {
        throw ObjectFactories.illegalArgumentWith("A MountableLayoutResult has no children");
    }

    @Override
    public ViewRef getLayoutOwner() {
        return this.layoutOwner;
    }

    @Override
    public int getChildX(int i) {
        throw ObjectFactories.illegalArgumentWith("A MountableLayoutResult has no children");
    }

    @Override
    public int getChildY(int i) {
        throw ObjectFactories.illegalArgumentWith("A MountableLayoutResult has no children");
    }
}
