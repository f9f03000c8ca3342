/*
 * Fills a Matrix that scales and places content of i by i2 pixels inside a rect, choosing the fit
 * by testing which subclass this is. The ratios are rect size over content size: f6 for width and
 * f8 for height. f and f2 matter only to FocusCrop, where they are the horizontal and vertical
 * focus fractions. Each branch sets the scale first and then post-translates by a position rounded
 * through postIntTranslate. Center, and any subclass not tested here, falls through to a plain
 * centring translation with no scale.
 */
package app.assistant;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class BaseScaleType implements ImageScaleType {
    @Override // app.assistant.ImageScaleType
    public final void computeMatrix(Matrix matrix, Rect rect, float f, float f2, int i, int i2) {
        float fWidth = rect.width();
        float f5 = i;
        // Example: a 200x100 rect holding 100x100 content gives f6 = 2 and f8 = 1. A zero content
        // width gives Infinity, or NaN if the rect is also zero wide.
        float f6 = fWidth / f5;
        float fHeight = rect.height();
        float f7 = i2;
        float f8 = fHeight / f7;
        if (this instanceof FocusCrop) {
            float fLeft;
            float fTop;
            // Centre on the focus point, but never let the scaled image leave part of the rect uncovered.
            if (f8 > f6) {
                float fHalfWidth = rect.width() * 0.5f;
                float f9 = f5 * f8;
                // Example: rect width 100 and scaled width 300. Focus 0.5 gives 50 - 150 = -100,
                // which is kept. Focus 0 gives 50, clamped to 0 so the left edges meet. Focus 1
                // gives -250, clamped to 100 - 300 = -200 so the right edges meet.
                fLeft = rect.left + Math.max(Math.min(fHalfWidth - (f9 * f), 0.0f), rect.width() - f9);
                fTop = rect.top;
                // f6 takes the larger ratio so that the shared setScale below uses it.
                f6 = f8;
            } else {
                fLeft = rect.left;
                float fHalfHeight = rect.height() * 0.5f;
                float f10 = f7 * f6;
                float fTop2 = rect.top;
                fTop = Math.max(Math.min(fHalfHeight - (f10 * f2), 0.0f), rect.height() - f10) + fTop2;
            }
            matrix.setScale(f6, f6);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof FitHeight) {
            float fLeft = rect.left + ((rect.width() - (f5 * f8)) * 0.5f);
            float fTop = rect.top;
            matrix.setScale(f8, f8);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof FitXY) {
            float fLeft = rect.left;
            float fTop = rect.top;
            // Separate x and y scales stretch the content to fill the rect exactly, ignoring its
            // aspect ratio.
            matrix.setScale(f6, f8);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof FitWidth) {
            float fLeft = rect.left;
            float fTop = rect.top + ((rect.height() - (f7 * f6)) * 0.5f);
            matrix.setScale(f6, f6);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof FitStart) {
            // The smaller ratio keeps the whole content inside the rect. FitStart, FitEnd,
            // CenterInside and FitBottomStart differ only in where the leftover space goes.
            float fMin = Math.min(f6, f8);
            float fLeft = rect.left;
            float fTop = rect.top;
            matrix.setScale(fMin, fMin);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof FitEnd) {
            float fMin = Math.min(f6, f8);
            float fLeft = rect.left + (rect.width() - (f5 * fMin));
            float fTop = rect.top + (rect.height() - (f7 * fMin));
            matrix.setScale(fMin, fMin);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof CenterInside) {
            float fMin = Math.min(f6, f8);
            float fLeft = rect.left + ((rect.width() - (f5 * fMin)) * 0.5f);
            float fTop = rect.top + ((rect.height() - (f7 * fMin)) * 0.5f);
            matrix.setScale(fMin, fMin);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof FitBottomStart) {
            float fMin = Math.min(f6, f8);
            float fLeft = rect.left;
            float fTop = rect.top + (rect.height() - (f7 * fMin));
            matrix.setScale(fMin, fMin);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof ScaleDownCenter) {
            // Capping at 1 shrinks content to fit but never enlarges it. Example: a 200x200 rect
            // with 100x50 content gives min(2, 4) = 2, capped to 1, so left = (200 - 100) / 2 =
            // 50.
            float fMin = Math.min(Math.min(f6, f8), 1.0f);
            float fLeft = rect.left + ((rect.width() - (f5 * fMin)) * 0.5f);
            float fTop = rect.top + ((rect.height() - (f7 * fMin)) * 0.5f);
            matrix.setScale(fMin, fMin);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        if (this instanceof CenterCrop) {
            int left = rect.left;
            float fLeft;
            float fTop;
            // Uses the same cover scale as FocusCrop, but the overflow is always split evenly, so
            // no clamping is needed.
            if (f8 > f6) {
                fLeft = left + ((rect.width() - (f5 * f8)) * 0.5f);
                fTop = rect.top;
                f6 = f8;
            } else {
                fLeft = left;
                float fTop2 = rect.top;
                fTop = ((rect.height() - (f7 * f6)) * 0.5f) + fTop2;
            }
            matrix.setScale(f6, f6);
            postIntTranslate(matrix, fLeft, fTop);
            return;
        }
        // Adding 0.5 before the int cast rounds non-negative positions to the nearest pixel, and
        // the content keeps its own size.
        matrix.setTranslate((int) (rect.left + ((rect.width() - i) * 0.5f) + 0.5f),
                (int) (rect.top + ((rect.height() - i2) * 0.5f) + 0.5f));
    }

    /**
     * Posting the translation applies it after the scale already in the matrix, so offsets are in
     * rect pixels. For example, 12.4 becomes 12 and 12.5 becomes 13.
     */
    public static void postIntTranslate(Matrix matrix, float f, float f2) {
        matrix.postTranslate((int) (f + 0.5f), (int) (0.5f + f2));
    }
}
