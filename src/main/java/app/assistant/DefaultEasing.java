/*
 * Interpolation contract that also exposes a shared default easing curve.
 */
package app.assistant;

public interface DefaultEasing {

    EasingCurve easing = EasingCurve.Default;

    float lerp(float start, float stop, float fraction);
}
