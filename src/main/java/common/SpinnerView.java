package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular spinner drawn in code: an indeterminate spinner turns an arc once a second, a
 * determinate one fills the arc to its progress (0..100). The arc is painted with a sweep gradient
 * of {@link #colors}; the shader and paint are made on demand and kept until the colours change
 * (whoever sets colors clears them). {@link #inverse} turns the arc the other way.
 */
public final class SpinnerView extends View {
    public int[] colors;
    public Shader cachedShader;
    public SweepGradient cachedGradient;
    public Paint cachedPaint;
    public boolean inverse;
    public SpinnerSize size;
    public boolean indeterminate = true;
    public int progress;
    private final RectF bounds = new RectF();

    public SpinnerView(Context context, AttributeSet attrs, SpinnerSize size) {
        super(context, attrs);
        this.size = size;
        int color = 0xFFFFFFFF;
        this.colors = new int[] {color & 0x00FFFFFF, color, color, color};
    }

    public void setSize(SpinnerSize size) {
        this.size = size;
        requestLayout();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = Math.round(size.diameterDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        if (cachedPaint == null) {
            cachedGradient = new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null);
            cachedShader = cachedGradient;
            cachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cachedPaint.setStyle(Paint.Style.STROKE);
            cachedPaint.setStrokeCap(Paint.Cap.ROUND);
            cachedPaint.setShader(cachedShader);
        }
        cachedPaint.setStrokeWidth(stroke);
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        float direction = inverse ? -1f : 1f;
        if (indeterminate) {
            float start = (SystemClock.uptimeMillis() % 1000L) * 0.36f * direction - 90f;
            canvas.drawArc(bounds, start, 270f * direction, false, cachedPaint);
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(bounds, -90f, 3.6f * progress * direction, false, cachedPaint);
        }
    }
}
