/*
 * Builds the transform from a view's local coordinates into those of the ancestor viewParent. It
 * recurses up to that ancestor, then pre-concatenates each level's parent scroll, its own position
 * and its own matrix.
 */
package app.assistant;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtil {
    /**
     * Per-thread buffers; each thread sees its own value, which starts as null.
     */
    public static final ThreadLocal matrixBuffer = new ThreadLocal<>();
    public static final ThreadLocal pointBuffer = new ThreadLocal<>();

    public static void concatAncestorMatrix(Matrix matrix, View view, ViewParent viewParent) {
        ViewParent parent = view.getParent();
        // Recursion stops at viewParent or at a parent that is not a View. Because every step is
        // pre-concatenated, a local point goes through the view's matrix first, then its left and
        // top, then each parent's scroll and position.
        if ((parent instanceof View) && parent != viewParent) {
            View view2 = (View) parent;
            concatAncestorMatrix(matrix, view2, viewParent);
            // A parent's scroll shifts its children the opposite way, so the scroll is subtracted.
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        // An identity matrix changes nothing, so the concat is skipped.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
