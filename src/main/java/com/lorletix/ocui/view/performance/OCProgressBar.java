/*
 * Builds a horizontal progress bar by inflating a layout that holds a ProgressBar and a percentage
 * OCTextView, then reading style attributes for fill, type, step count, colour and heights.
 * createProgressDrawable picks the fill drawable from progressType and fillType, and
 * updateProgressDrawable installs it either alone as an indeterminate drawable or layered over a
 * track. Animated gradient drawables are kept in gradientDrawable so that onDetachedFromWindow and
 * setNumOfSteps can dispose them. In step mode, setCompletedSteps and setNumOfSteps turn the
 * completed-step count into a whole percentage and pass it through setProgress.
 */
package com.lorletix.ocui.view.performance;

import app.assistant.CommonHelpers;
import app.assistant.CommonUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.assistant.FeatureFlags;
import common.GradientColorStops;
import app.assistant.MiscUtils;
import app.assistant.StringUtil;
import common.Styleables;
import common.ThemeAttrs;
import common.ThemeResolver;
import app.assistant.ValueHelpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorletix.assistant.R;
import com.lorletix.ocui.view.drawable.OCAnimatedGradientDrawable;
import com.lorletix.ocui.view.drawable.OCAnimatedStepProgressDrawable;
import com.lorletix.ocui.view.drawable.OCClipProgressDrawable;
import com.lorletix.ocui.view.drawable.OCStepProgressDrawable;
import com.lorletix.ocui.view.drawable.ProgressGradientDrawable;
import com.lorletix.ocui.view.text.OCTextView;

import java.util.Arrays;

public final class OCProgressBar extends ConstraintLayout {
    public int progressType;
    public int completedSteps;
    public int fillType;
    public int defaultHeight;
    public int barHeight;
    public int cornerRadius;
    public int numOfSteps;
    public int fillColor;
    public ProgressGradientDrawable gradientDrawable;

    public final ProgressBar progressBar;

    public final OCTextView percentageText;
    public int trackColor;

    // R.attr.ocProgressBarStyle is the default style attribute used when none is given.
    public OCProgressBar(Context context, AttributeSet attributeSet, int n, int n2, int n3, DefaultConstructorMarker constructorMarker) {
        // The last int is a bitmask of omitted arguments: bit 2 means no attribute set, bit 4
        // means the default style attribute and bit 8 means a zero style resource. For example, n3
        // = 6 passes null attributes and R.attr.ocProgressBarStyle but keeps n2.
        this(context, (n3 & 2) != 0 ? null : attributeSet, (n3 & 4) != 0 ? R.attr.ocProgressBarStyle : n, (n3 & 8) != 0 ? 0 : n2);
    }

    public OCProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.ocProgressBarStyle, 0);
    }

    public OCProgressBar(Context context) {
        this(context, null, R.attr.ocProgressBarStyle, 0);
    }

    public OCProgressBar(Context context, AttributeSet attributeSet, int n) {
        this(context, attributeSet, n, 0);
    }

    public static void getProgressType$annotations() {
    }

    public static void getFillType$annotations() {
    }

    public OCProgressBar(Context context, AttributeSet attributeSet, int n, int n2) {
        super(context, attributeSet, n, n2);
        ConstraintLayout.inflate(context, R.layout.ocprogressbar, this);
        View view = this.findViewById(R.id.ocui_progress_bar);
        if (view == null) {
            throw CommonUtils.illegalArgument("View @id/ocui_progress_bar should be present");
        }
        this.progressBar = (ProgressBar) view;
        view = this.findViewById(R.id.percentage_text);
        if (view == null) {
            throw CommonUtils.illegalArgument("View @id/percentage_text should be present");
        }
        this.percentageText = (OCTextView) view;
        // Index arguments below are positions in Styleables.PROGRESS_BAR_ATTRS. This read must
        // follow the two lookups above, because setProgress writes to both progressBar and
        // percentageText.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.PROGRESS_BAR_ATTRS, n, n2);
        try {
            this.setProgress(typedArray.getInt(2, 0));
            int n6 = typedArray.getBoolean(4, false) ? 1 : 0;
            this.percentageText.setVisibility(ValueHelpers.toVisibility(n6));
            this.fillType = typedArray.getInt(0, 0);
            this.progressType = typedArray.getInt(3, 0);
            this.numOfSteps = typedArray.getInt(1, 1);
            this.fillColor = typedArray.getColor(5, 0);
            // The defaults are raw pixel sizes: 8 for the bar and 12 for the step-mode height that
            // setNumOfSteps switches to.
            this.barHeight = typedArray.getDimensionPixelSize(7, 8);
            this.defaultHeight = typedArray.getDimensionPixelSize(6, 12);
        }
        catch (Throwable throwable) {
            // Recycles before rethrowing so that a failed read still releases the array; the
            // normal path recycles once below.
            typedArray.recycle();
            throw throwable;
        }
        typedArray.recycle();
        // Theme attribute for the track color
        this.trackColor = ThemeResolver.resolveAttr(context, R.attr.progressTrackColor, 0);
        // Half the height gives fully rounded ends; integer division rounds odd heights down, so a
        // bar of 9 px gets a radius of 4.
        this.cornerRadius = this.barHeight / 2;
        // The ProgressBar's height is forced to barHeight no matter what the inflated layout
        // declares.
        ViewGroup.LayoutParams layoutParams = this.progressBar.getLayoutParams();
        layoutParams.height = this.barHeight;
        this.progressBar.setLayoutParams(layoutParams);
        this.updateProgressDrawable();
    }

    private Drawable createProgressDrawable() {
        // Step mode with the flag on uses an animated step drawable. It is stored in
        // gradientDrawable so that it is disposed later; with the flag off, the steps are plain
        // rounded rectangles in fillColor.
        if (this.progressType == 2) {
            if (FeatureFlags.isFeatureEnabled()) {
                GradientColorStops gradientColorStops = this.getGradientColorStops();
                int n = MiscUtils.toInt(gradientColorStops.first);
                int n2 = MiscUtils.toInt(gradientColorStops.second);
                int n3 = MiscUtils.toInt(gradientColorStops.third);
                Context context = this.getContext();
                int n4 = this.fillColor;
                int stepSpacing = ThemeResolver.resolveAttrWithDefault(context, ThemeAttrs.THEME_ATTRS, R.attr.progressStepSpacing, 0);
                OCAnimatedStepProgressDrawable drawable = new OCAnimatedStepProgressDrawable(context, n4, n, n2, n3, stepSpacing, this.numOfSteps, (float) this.cornerRadius);
                this.gradientDrawable = drawable;
                return drawable;
            }
            ShapeDrawable shapeDrawable = OCProgressBar.createRoundRectDrawable(this.cornerRadius, this.fillColor);
            Context ctx = this.getContext();
            int stepSpacing = ThemeResolver.resolveAttrWithDefault(ctx, ThemeAttrs.THEME_ATTRS, R.attr.progressStepSpacing, 0);
            int n = this.numOfSteps;
            // The final true marks this as the fill layer; updateProgressDrawable builds the
            // matching track with false.
            return new OCStepProgressDrawable(shapeDrawable, stepSpacing, n, true);
        }
        int n = this.progressType;
        if (n == 4) {
            // Type 4 returns the animated gradient without a clip wrapper, because
            // updateProgressDrawable uses it as the indeterminate drawable.
            return this.createAnimatedGradientDrawable(this.cornerRadius);
        }
        Drawable drawable;
        switch (this.fillType) {
            case 2: {
                drawable = new ColorDrawable(this.fillColor);
                break;
            }
            case 1: {
                // The gradient is built with square corners because the clip wrapper below applies
                // cornerRadius when fillType is not 0. With the flag off, it is paired with a
                // solid fillColor layer in a TransitionDrawable.
                drawable = this.createAnimatedGradientDrawable(0);
                if (FeatureFlags.isFeatureEnabled()) break;
                Drawable[] drawableArray = new Drawable[]{drawable, new ColorDrawable(this.fillColor)};
                drawable = new TransitionDrawable(drawableArray);
                break;
            }
            default: {
                drawable = OCProgressBar.createRoundRectDrawable(this.cornerRadius, this.fillColor);
                break;
            }
        }
        Interpolator interpolator = this.progressType == 1 ? OCClipProgressDrawable.RIGHT_HANGING_PROGRESS_INTERPOLATOR : OCClipProgressDrawable.LINEAR_PROGRESS_INTERPOLATOR;
        // Fill type 0 is already a rounded rectangle, so the clip gets radius 0. Fill types 1 and
        // 2 produce square content, so they get cornerRadius.
        n = this.fillType != 0 ? this.cornerRadius : 0;
        return new OCClipProgressDrawable(drawable, interpolator, n);
    }

    /**
     * Besides returning the drawable, this replaces gradientDrawable. n is the corner radius
     * handed to the gradient.
     */
    private OCAnimatedGradientDrawable createAnimatedGradientDrawable(int n) {
        GradientColorStops gradientColorStops = this.getGradientColorStops();
        int n2 = MiscUtils.toInt(gradientColorStops.first);
        int n3 = MiscUtils.toInt(gradientColorStops.second);
        int n4 = MiscUtils.toInt(gradientColorStops.third);
        OCAnimatedGradientDrawable oCAnimatedGradientDrawable = new OCAnimatedGradientDrawable(this.getContext(), this.fillColor, n2, n3, n4, n);
        this.gradientDrawable = oCAnimatedGradientDrawable;
        return oCAnimatedGradientDrawable;
    }

    /**
     * Each of the three stops falls back to 0 when the theme does not define the attribute.
     */
    private GradientColorStops getGradientColorStops() {
        Context context = this.getContext();
        Integer n = ThemeResolver.resolveAttr(context, R.attr.progressGradientColor1, 0);
        Integer n2 = ThemeResolver.resolveAttr(context, R.attr.progressGradientColor2, 0);
        Integer n3 = ThemeResolver.resolveAttr(context, R.attr.progressGradientColor3, 0);
        return new GradientColorStops(n, n2, n3);
    }

    private void updateProgressDrawable() {
        // The indeterminate path has no track layer; only the fill drawable is shown.
        if (this.progressType == 4) {
            Drawable drawable = this.createProgressDrawable();
            this.progressBar.setIndeterminateDrawable(drawable);
            this.progressBar.setIndeterminate(true);
        } else {
            // The track is a rounded rectangle in trackColor. In step mode it is split into the
            // same number of segments, with the same theme spacing, as the fill.
            ShapeDrawable shapeDrawable = OCProgressBar.createRoundRectDrawable(this.cornerRadius, this.trackColor);
            Drawable drawable = shapeDrawable;
            if (this.progressType == 2) {
                Context context = this.getContext();
                int n2 = ThemeResolver.resolveAttrWithDefault(context, ThemeAttrs.THEME_ATTRS, R.attr.progressStepSpacing, 0);
                int n3 = this.numOfSteps;
                drawable = new OCStepProgressDrawable(shapeDrawable, n2, n3, false);
            }
            // Layer 0 is the track and layer 1 is the fill. The IDs set below are attached to
            // those two indices.
            Drawable[] drawableArray = new Drawable[]{drawable, this.createProgressDrawable()};
            LayerDrawable layerDrawable = new LayerDrawable(drawableArray);
            layerDrawable.setId(0, 16908288);
            layerDrawable.setId(1, 16908301);
            this.progressBar.setIndeterminate(false);
            this.progressBar.setProgressDrawable(layerDrawable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animated gradient when the view leaves the window and drops the reference, so
        // a later dispose call does not reach it again.
        ProgressGradientDrawable progressGradientDrawable = this.gradientDrawable;
        if (progressGradientDrawable != null) {
            progressGradientDrawable.dispose();
        }
        this.gradientDrawable = null;
    }

    public final void setProgress(int n) {
        this.progressBar.setProgress(n);
        // The raw progress value is formatted into the percentage text, for example 34 with
        // progress_percent_format.
        this.percentageText.setText(this.getContext().getString(R.string.progress_percent_format, StringUtil.singleArgArray(n)));
    }

    private int getProgressForSteps() {
        // Rounds up to a whole percent: 1 of 3 steps gives 33.33, which becomes 34, and 3 of 3
        // gives 100.
        return CommonHelpers.ceilToInt((float) this.completedSteps * 100.0f / (float) this.numOfSteps);
    }

    public final void setCompletedSteps(int n) {
        if (this.progressType != 2) {
            // Throws unless the bar is in step mode (type 2), for example after setNumOfSteps.
            throw CommonUtils.illegalState("`setCompletedSteps` is can only be invoked when progress type is STEP");
        }
        this.completedSteps = n;
        this.setProgress(this.getProgressForSteps());
    }

    public final void setNumOfSteps(int n) {
        // Switching to step mode also resets the height to defaultHeight and the radius to half of
        // it. The old gradient is disposed before the drawables are rebuilt, and progress is
        // recomputed from completedSteps with the new count; for example, 2 of 4 gives 50.
        this.numOfSteps = n;
        this.fillType = this.fillType;
        this.progressType = 2;
        this.barHeight = this.defaultHeight;
        this.cornerRadius = this.barHeight / 2;
        ViewGroup.LayoutParams layoutParams = this.progressBar.getLayoutParams();
        layoutParams.height = this.barHeight;
        this.progressBar.setLayoutParams(layoutParams);
        ProgressGradientDrawable previousGradient = this.gradientDrawable;
        if (previousGradient != null) {
            previousGradient.dispose();
        }
        this.gradientDrawable = null;
        this.updateProgressDrawable();
        this.setProgress(this.getProgressForSteps());
    }

    public static final ShapeDrawable createRoundRectDrawable(int radius, int n) {
        // RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // filling all eight rounds every corner equally. The null inner arguments give a solid
        // shape.
        float[] radii = new float[8];
        Arrays.fill(radii, 0, 8, radius);
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(n);
        return drawable;
    }

}
