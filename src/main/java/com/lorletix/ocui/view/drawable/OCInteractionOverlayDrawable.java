package com.lorletix.ocui.view.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The overlay a component shows while it is interacted with: overlayColor over the bounds, at the
 * strength overlayProgress (0 hidden, 1 full) that moveToOverlayState animates.
 */
public class OCInteractionOverlayDrawable extends Drawable {
    public final int overlayColor;
    public float overlayProgress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public OCInteractionOverlayDrawable(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    /** A frame of moveToOverlayState's animation: the animated value is the new overlayProgress. */
    public void _lambda$moveToOverlayState$0$com_lorletix_ocui_view_drawable_OCInteractionOverlayDrawable(ValueAnimator animator) {
        overlayProgress = (Float) animator.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int colorAlpha = Math.round(Color.alpha(overlayColor) * overlayProgress * alpha / 255.0f);
        paint.setColor((overlayColor & 0x00FFFFFF) | (Math.max(0, Math.min(255, colorAlpha)) << 24));
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
