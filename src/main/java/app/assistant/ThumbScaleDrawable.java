package app.assistant;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Wraps a switch's thumb drawable and draws it scaled by {@link #scale} around the centre of the
 * bounds it is given. Everything else (state, alpha, colour filter, size) goes to the wrapped one.
 */
public final class ThumbScaleDrawable extends Drawable implements Drawable.Callback {
    public final Drawable wrapped;
    public float scale = 1.0f;

    public ThumbScaleDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
        wrapped.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    /** Gives the wrapped drawable these bounds scaled by {@link #scale} around their centre. */
    @Override
    public void onBoundsChange(Rect bounds) {
        float halfWidth = bounds.width() * this.scale / 2.0f;
        float halfHeight = bounds.height() * this.scale / 2.0f;
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();
        this.wrapped.setBounds(Math.round(centerX - halfWidth), Math.round(centerY - halfHeight),
                Math.round(centerX + halfWidth), Math.round(centerY + halfHeight));
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return this.wrapped.setState(state);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setTintList(android.content.res.ColorStateList tint) {
        this.wrapped.setTintList(tint);
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
