/*
 * Measured view for a list of children with a fixed width and height, no content and no insets.
 * Children are read straight from the list and cast to MeasuredView, and every child reports an
 * offset of 0, 0 regardless of index.
 */
package app.assistant;

import java.util.List;

public final class ListLayoutResult implements MeasuredView {
    public final List children;
    public final ViewRef layoutOwner;
    public final int width;
    public final int height;

    public ListLayoutResult(ViewRef viewRef, List list, int i, int i2) {
        this.children = list;
        this.layoutOwner = viewRef;
        this.width = i;
        this.height = i2;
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
        return null;
    }

    @Override
    public int getChildCount() {
        return this.children.size();
    }

    /**
     * An index outside the list throws from List.get, and an element that is not a MeasuredView
     * throws ClassCastException.
     */
    @Override
    public MeasuredView getChild(int i) {
        return (MeasuredView) this.children.get(i);
    }

    @Override
    public ViewRef getLayoutOwner() {
        return this.layoutOwner;
    }

    @Override
    public int getChildX(int i) {
        return 0;
    }

    @Override
    public int getChildY(int i) {
        return 0;
    }
}
