/*
 * Strategy for placing content of a given size into a rect by filling a Matrix. It provides one
 * shared constant per BaseScaleType subclass, and DEFAULT is the same instance as CENTER_INSIDE.
 */
package app.assistant;

import android.graphics.Matrix;
import android.graphics.Rect;

public interface ImageScaleType {
    public static final ImageScaleType DEFAULT = CenterInside.INSTANCE;

    public static final ImageScaleType FIT_XY = FitXY.INSTANCE;

    public static final ImageScaleType FIT_WIDTH = FitWidth.INSTANCE;

    public static final ImageScaleType FIT_HEIGHT = FitHeight.INSTANCE;

    public static final ImageScaleType FIT_START = FitStart.INSTANCE;

    public static final ImageScaleType CENTER_INSIDE = CenterInside.INSTANCE;

    public static final ImageScaleType FIT_END = FitEnd.INSTANCE;
    public static final ImageScaleType CENTER = Center.INSTANCE;

    public static final ImageScaleType SCALE_DOWN_CENTER = ScaleDownCenter.INSTANCE;

    public static final ImageScaleType CENTER_CROP = CenterCrop.INSTANCE;

    public static final ImageScaleType FOCUS_CROP = FocusCrop.INSTANCE;

    public static final ImageScaleType FIT_BOTTOM_START = FitBottomStart.INSTANCE;

    /**
     * In BaseScaleType, i and i2 are the content width and height, f and f2 are focus fractions
     * read only for FocusCrop, and the matrix's earlier contents are replaced.
     */
    void computeMatrix(Matrix matrix, Rect rect, float f, float f2, int i, int i2);
}
