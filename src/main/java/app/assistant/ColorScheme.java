/*
 * Despite the type name, holds four easing curves rather than colors. Default combines three cubic
 * Bézier curves with the library's fast-out-slow-in easing. MotionSpec's static setup reads its
 * background and primary curves. equals and hashCode cover all four curves, so two schemes built
 * from equal easings are interchangeable as keys.
 */
package app.assistant;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class ColorScheme extends AccessConfigBase {
    /**
     * MotionSpec.Default uses the background curve, the fourth argument here, for three of its
     * specs and the primary curve for its velocity spec.
     */
    public static final ColorScheme Default = new ColorScheme(new CubicBezierEasing(0.32f, 0.04f, 0.1f, 1.0f), new CubicBezierEasing(0.14f, 1.0f, 0.34f, 1.0f), new CubicBezierEasing(0.5f, 0.0f, 0.1f, 1.0f), EasingKt.getFastOutSlowInEasing());
    public final Easing background;
    public final Easing primary;
    public final Easing secondary;
    public final Easing tertiary;

    public ColorScheme(Easing primary, Easing secondary, Easing tertiary, Easing background) {
        super(0);
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.background = background;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) other;
        return Preconditions2.areEqual(this.primary, colorScheme.primary) && Preconditions2.areEqual(this.secondary, colorScheme.secondary) && Preconditions2.areEqual(this.tertiary, colorScheme.tertiary) && Preconditions2.areEqual(this.background, colorScheme.background);
    }

    public final int hashCode() {
        // The hash chains primary, then secondary, then tertiary, and finally background. This
        // matches the set of fields compared in equals.
        return CommonHelpers.combineHash(this.background, StringUtil.combineObjectHash(this.tertiary, StringUtil.combineObjectHash(this.secondary, CommonHelpers.hashOf(this.primary))));
    }
}
