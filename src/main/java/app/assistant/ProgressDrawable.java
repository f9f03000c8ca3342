package app.assistant;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** The refresh spinner: an arc of its ring, scaled about its centre by the ring's scale. */
public final class ProgressDrawable extends Drawable {
    public final ProgressRing ring = new ProgressRing();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f - ring.strokeWidth;
        if (radius <= 0.0f || ring.scale <= 0.0f) {
            return;
        }
        canvas.save();
        canvas.scale(ring.scale, ring.scale, bounds.exactCenterX(), bounds.exactCenterY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring.strokeWidth);
        paint.setColor(ring.color);
        RectF arc = new RectF(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius, bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        canvas.drawArc(arc, ring.startTrim * 360.0f, (ring.endTrim - ring.startTrim) * 360.0f, false, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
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
