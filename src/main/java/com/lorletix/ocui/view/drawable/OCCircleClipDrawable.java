/*
 * Wraps another drawable and shows only a pie-shaped wedge of it, whose angle grows with the
 * drawable level, starting at the top and sweeping clockwise. Bounds and level changes mark the
 * clip path stale, and draw rebuilds it lazily before clipping the wrapped drawable. A
 * CircleClipState holds the wrapped drawable and records whether that drawable can supply a
 * constant state, which decides whether this drawable can hand one out. The wrapped drawable comes
 * from a constructor, from setDrawable, or from child elements when inflated from XML.
 */
package com.lorletix.ocui.view.drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.CircleClipState;
import app.assistant.ObjectFactories;
import app.assistant.StringUtil;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OCCircleClipDrawable extends DrawableWrapper {
    public final CircleClipState mCircleClipState;
    /**
     * Dirty flag for mClipDrawPath; it starts true, so the first draw builds the path.
     */
    public boolean               mUpdateDrawBounds;
    public final Path            mClipDrawPath;
    public static final int      MAX_LEVEL = 10000;
    public static final float    MAX_ANGLE = 360.0F;
    /**
     * 270 degrees is the top of the oval in Android's angle convention, where angles run clockwise
     * from the three o'clock position.
     */
    public static final float    START_ANGLE = 270.0F;

    public OCCircleClipDrawable(CircleClipState state, Resources res) {
        super(null);
        this.mUpdateDrawBounds = true;
        this.mClipDrawPath = ObjectFactories.newPath();
        CircleClipState newState = new CircleClipState();
        // A source drawable is copied only if it can produce a constant state; otherwise the new
        // state stays empty.
        if (state != null && state.drawable != null && state.drawable.getConstantState() != null) {
            ConstantState clipConstantState = state.drawable.getConstantState();
            Drawable clipDrawable;
            if (res != null) {
                // When resources are given, the copy is created against them.
                clipDrawable = clipConstantState.newDrawable(res);
            } else {
                clipDrawable = clipConstantState.newDrawable();
            }

            newState.drawable = clipDrawable;
            if (clipDrawable != null) {
                // The copy reports invalidations to this wrapper, and because it came from a
                // constant state, both flags are set here without a later check.
                clipDrawable.setCallback(this);
                newState.constantStateReady = true;
                newState.constantStateChecked = true;
            }
        }

        this.mCircleClipState = newState;
        this.setDrawable(this.mCircleClipState.drawable);
    }

    public OCCircleClipDrawable(Drawable drawable) {
        // Delegation builds an empty state, and setDrawable then stores the given drawable in it.
        this((CircleClipState)null, (Resources)null);
        this.setDrawable(drawable);
    }

    public OCCircleClipDrawable() {
        this((CircleClipState)null, (Resources)null);
    }

    /**
     * The marker argument is ignored; this constructor just delegates to the two-argument one.
     */
    public OCCircleClipDrawable(CircleClipState circleClipState, Resources res, DefaultConstructorMarker options) {
        this(circleClipState, res);
    }

    @Override
    public boolean canApplyTheme() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn at level 0 or without a wrapped drawable.
        if (this.getDrawable() != null && this.getLevel() > 0) {
            if (this.mUpdateDrawBounds) {
                Rect drawBounds = this.getBounds();
                this.mClipDrawPath.reset();
                // The level maps linearly to degrees: level 2500 gives 2500 / 10000 × 360 = 90,
                // the top-right quarter.
                float sweepAngle = (float)this.getLevel() / 10000.0F * 360.0F;
                // Starting and ending at the center closes the arc into a wedge; the full level of
                // 10000 covers the whole oval.
                this.mClipDrawPath.moveTo((float)drawBounds.centerX(), (float)drawBounds.centerY());
                this.mClipDrawPath.addArc((float)drawBounds.left, (float)drawBounds.top, (float)drawBounds.right, (float)drawBounds.bottom, 270.0F, sweepAngle);
                this.mClipDrawPath.lineTo((float)drawBounds.centerX(), (float)drawBounds.centerY());
                this.mUpdateDrawBounds = false;
            }

            int saveCount = canvas.save();
            canvas.clipPath(this.mClipDrawPath);
            this.getDrawable().draw(canvas);
            canvas.restoreToCount(saveCount);
        }

    }

    @Override
    public ConstantState getConstantState() {
        CircleClipState circleClipState = this.mCircleClipState;
        Drawable drawable = circleClipState.drawable;
        // Whether the wrapped drawable has a constant state is checked once and the result is
        // cached in the state.
        if (drawable != null && !circleClipState.constantStateChecked) {
            circleClipState.constantStateReady = StringUtil.isPresent(drawable.getConstantState());
            circleClipState.constantStateChecked = true;
        }

        if (circleClipState.constantStateReady) {
            // The changing configurations are refreshed each time, before the state is handed out.
            this.mCircleClipState.changingConfigurations = this.getChangingConfigurations();
            return this.mCircleClipState;
        }

        // Returning null tells callers that this drawable cannot be recreated from a constant
        // state.
        return null;
    }

    @Override
    public int getOpacity() {
        // Reports translucent, since the clipped-out area shows nothing.
        return -3;
    }

    @Override
    public void inflate(Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        super.inflate(res, parser, attrs, theme);
        int innerDepth = parser.getDepth();
        Drawable drawable = null;

        // Each start tag hands the parser to createFromXmlInner, so when there are several
        // children the last one wins. The loop stops at the end of the document or at an end tag
        // at or above the starting depth.
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            if (type != XmlPullParser.END_TAG) {
                if (type == XmlPullParser.START_TAG) {
                    drawable = Drawable.createFromXmlInner(res, parser, attrs);
                }
                continue;
            }
            if (parser.getDepth() <= innerDepth) {
                break;
            }
        }

        if (drawable == null) {
            // An element with no drawable child is rejected at inflation.
            throw ObjectFactories.newException("No drawable specified for <com.lorletix.ocui.view.drawable.OCCircleClipDrawable>");
        }
        this.setDrawable(drawable);
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // New bounds change the oval the arc follows, so the path must be rebuilt.
        this.mUpdateDrawBounds = true;
    }

    @Override
    public boolean onLevelChange(int level) {
        super.onLevelChange(level);
        this.mUpdateDrawBounds = true;
        // Always invalidates and returns true, since any level change alters the wedge angle.
        this.invalidateSelf();
        return true;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
        // setDrawable can run before mCircleClipState is assigned, for example from the superclass
        // constructor, so the state is updated only once it exists.
        if (this.mCircleClipState != null) {
            this.mCircleClipState.drawable = drawable;
        }

    }
}
