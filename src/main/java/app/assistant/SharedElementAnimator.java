package app.assistant;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

/**
 * Animates a shared element from its source container to its destination container
 * (bk.components.animated.SharedElementContainer); mode says how the two frames are scaled, and
 * the transforms, when set, are applied to the containers' content scaled to each frame.
 */
public final class SharedElementAnimator {
    public final ValueAnimator animator;
    public final Mode mode;
    public final SharedElementView source;
    public final SharedElementView destination;
    public Matrix sourceTransform;
    public Matrix destinationTransform;

    /** How the frames go from source to destination: each axis scaled, one scale for both, or resized. */
    public enum Mode {
        SCALE,
        SCALE_UNIFORM,
        RESIZE
    }

    public SharedElementAnimator(ValueAnimator animator, Mode mode, SharedElementView source, SharedElementView destination) {
        this.animator = animator;
        this.mode = mode;
        this.source = source;
        this.destination = destination;
    }

    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    /** transform, scaled by scaleX and scaleY. */
    public static Matrix scaledTransform(SharedElementAnimator animator, Matrix transform, float scaleX, float scaleY) {
        Matrix scaled = new Matrix(transform);
        scaled.preScale(scaleX, scaleY);
        return scaled;
    }
}
