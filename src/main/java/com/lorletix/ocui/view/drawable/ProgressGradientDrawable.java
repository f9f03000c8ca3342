package com.lorletix.ocui.view.drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

import com.lorletix.assistant.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A progress drawable painted with a gradient of colors that slides along it: an animator moves
 * progress from 0 to 1 over the theme's gradient animation duration, again and again, and
 * subclasses draw with the gradient paint at that progress. width is the gradient's length. The
 * animation runs while the drawable is visible; {@link #dispose} stops it for good.
 */
public abstract class ProgressGradientDrawable extends Drawable {
    public final int[] colors;
    public final int width;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the gradient has slid, 0 to 1. */
    public float progress;
    public ValueAnimator animator;

    public ProgressGradientDrawable(Context context, int width, int[] colors) {
        this.colors = colors;
        this.width = width;
        TypedValue duration = new TypedValue();
        boolean themed = context.getTheme().resolveAttribute(R.attr.gradientAnimDuration, duration, true);
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.animator.setDuration(themed ? duration.data : 2000L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(animation -> {
            this.progress = (Float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    /** Draws with paint, whose gradient has slid by progress; foregroundProgress is the level's share. */
    public abstract void onDrawWithGradient(Canvas canvas, Paint paint, float progress, float foregroundProgress);

    /** Runs when the bounds change, after the gradient follows them. */
    public void onBoundsChanged() {
    }

    @Override
    public void draw(Canvas canvas) {
        if (animator != null && !animator.isStarted() && isVisible()) {
            animator.start();
        }
        onDrawWithGradient(canvas, paint, progress, getLevel() / 10000.0F);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float length = width > 0 ? width : bounds.width();
        paint.setShader(new LinearGradient(bounds.left, 0, bounds.left + Math.max(1.0F, length), 0, colors, null,
                Shader.TileMode.REPEAT));
        onBoundsChanged();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (animator != null && !visible) {
            animator.cancel();
        }
        return changed;
    }

    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        super.inflate(res, parser, attrs, theme);
    }

    /** Stops the animation for good. */
    public void dispose() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
