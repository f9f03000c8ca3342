/*
 * Draws a rounded rectangle filled with a gradient that slides sideways with the animation
 * progress. The rectangle stays fixed while the paint moves. The corner radius comes from the
 * constructor or from the drawable's XML attributes.
 */
package com.lorletix.ocui.view.drawable;

import app.GradientStyleable;
import app.assistant.ObjectFactories;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Progress Drawable with a animated gradient color.
 */
public class OCAnimatedGradientDrawable extends ProgressGradientDrawable {

    public int mCornerRadius;
    public RectF          mTempDrawBounds = ObjectFactories.newRectF();

    public OCAnimatedGradientDrawable(
            Context context, int width, int startColor, int middleColor, int endColor, int cornerRadius) {
        // The start color is repeated at the end, so both ends of the gradient have the same
        // color.
        super(context, width, new int[]{startColor, middleColor, endColor, startColor});
        this.mCornerRadius = cornerRadius;
    }
    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(res, parser, attrs, theme);

        int[] styleableAttrs = GradientStyleable.ATTRS;
        TypedArray a;
        // Without a theme, attributes are resolved from resources alone; theme attribute
        // references are resolved only in the themed path.
        if (theme == null) {
            a = res.obtainAttributes(attrs, styleableAttrs);
        } else {
            a = theme.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
        }

        try {
            // Index 3 of GradientStyleable.ATTRS is read as a pixel size for the corner radius,
            // with 0 as the default; recycle runs even if the read throws.
            this.mCornerRadius = a.getDimensionPixelSize(3, 0);
        } finally {
            a.recycle();
        }

    }
    @Override
    public void onDrawWithGradient(Canvas canvas, Paint paint, float progress, float foregroundProgress) {
        Rect bounds = this.getBounds();
        canvas.save();

        // The canvas moves right by the progress share of the width while the rectangle moves left
        // by the same amount. The shape therefore stays on the bounds and only the gradient
        // shifts; with width 200 and progress 0.25, both offsets are 50.
        float translationX = progress * (float)bounds.width();
        canvas.translate(translationX, 0.0F);
        RectF tempDrawBounds = this.mTempDrawBounds;
        tempDrawBounds.left = (float)bounds.left - translationX;
        tempDrawBounds.top = (float)bounds.top;
        tempDrawBounds.right = (float)bounds.right - translationX;
        tempDrawBounds.bottom = (float)bounds.bottom;
        float radius = (float)this.mCornerRadius;
        canvas.drawRoundRect(tempDrawBounds, radius, radius, paint);

        canvas.restore();

    }
}
