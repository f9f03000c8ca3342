package com.lorletix.ocui.view.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shows the part of a drawable that its level (0 to 10000) covers, from the start edge, with the
 * level mapped through an interpolator; the shown part has rounded corners of cornerRadius.
 */
public class OCClipProgressDrawable extends DrawableWrapper {
    /** The shown part follows the level as it is. */
    public static final Interpolator LINEAR_PROGRESS_INTERPOLATOR = new LinearInterpolator();
    /**
     * The shown part runs ahead of the level and slows down towards the end, so a little progress
     * already shows.
     */
    public static final Interpolator RIGHT_HANGING_PROGRESS_INTERPOLATOR =
            input -> input <= 0.0F ? 0.0F : 1.0F - (1.0F - input) * (1.0F - input);

    public final Interpolator interpolator;
    public final int cornerRadius;
    private final Path clip = new Path();
    private final RectF shown = new RectF();

    public OCClipProgressDrawable(Drawable drawable, Interpolator interpolator, int cornerRadius) {
        super(drawable);
        this.interpolator = interpolator;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (level <= 0 || getDrawable() == null) {
            return;
        }
        Rect bounds = getBounds();
        float fraction = interpolator.getInterpolation(Math.min(1.0F, level / 10000.0F));
        shown.set(bounds.left, bounds.top, bounds.left + bounds.width() * fraction, bounds.bottom);
        clip.reset();
        clip.addRoundRect(shown, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        getDrawable().draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected boolean onLevelChange(int level) {
        super.onLevelChange(level);
        invalidateSelf();
        return true;
    }
}
