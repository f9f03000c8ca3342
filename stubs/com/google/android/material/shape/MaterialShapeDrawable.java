/* Stand-in for outside code (com.google.android.material.shape.MaterialShapeDrawable, Material's shape background): the Material components are not served. */
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A shape background; drawableState holds how far its corners are interpolated, dirty that its
 * shape must be worked out again. Nothing is drawn here: Material's shape drawing is not present.
 */
public class MaterialShapeDrawable extends Drawable {
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public boolean dirty;
    private int alpha = 255;

    /** The drawable's shape parameters (Material's MaterialShapeDrawableState). */
    public static final class MaterialShapeDrawableState {
        public float interpolation = 1.0f;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
