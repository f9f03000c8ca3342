package app.assistant;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * The curves of the indeterminate circular progress indicator: the head of the arc runs ahead
 * early in each stretch and its tail catches up late, so the arc grows and shrinks as it turns
 * (the head is never behind the tail).
 */
public final class ProgressEasings {
    /** The easing of the arc's start (its tail): slow early, fast late (FastOutLinearIn). */
    public static final Easing START_EASING = EasingKt.getFastOutLinearInEasing();
    /** The easing of the arc's end (its head): fast early, slow late (LinearOutSlowIn). */
    public static final Easing END_EASING = EasingKt.getLinearOutSlowInEasing();
    /** The range of a determinate indicator's value when none is given: 0 to 1. */
    public static final ClosedFloatingPointRange<Float> DEFAULT_RANGE = RangesKt.rangeTo(0.0F, 1.0F);

    private ProgressEasings() {
    }
}
