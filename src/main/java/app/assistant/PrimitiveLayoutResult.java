/*
 * Measured view for a childless primitive whose width and height come from a PackedSize. It has no
 * content and no insets, and each child accessor throws the error from
 * ObjectFactories.unsupportedWith.
 */
package app.assistant;

public final class PrimitiveLayoutResult implements MeasuredView {
    public final ViewRef layoutOwner;
    public final PackedSize size;

    /**
     * The size is read on each getWidth and getHeight call, so a null PackedSize throws there
     * rather than here.
     */
    public PrimitiveLayoutResult(ViewRef viewRef, PackedSize packedSize) {
        this.layoutOwner = viewRef;
        this.size = packedSize;
    }

    @Override
    public int getWidth() {
        return this.size.width;
    }

    @Override
    public int getHeight() {
        return this.size.height;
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
        return null;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    /**
     * With a child count of 0, no index is valid.
     */
    @Override
    public MeasuredView getChild(int i) {
        throw ObjectFactories.unsupportedWith("A PrimitiveLayoutResult has no children");
    }

    @Override
    public ViewRef getLayoutOwner() {
        return this.layoutOwner;
    }

    @Override
    public int getChildX(int i) {
        throw ObjectFactories.unsupportedWith("A PrimitiveLayoutResult has no children");
    }

    @Override
    public int getChildY(int i) {
        throw ObjectFactories.unsupportedWith("A PrimitiveLayoutResult has no children");
    }
}
