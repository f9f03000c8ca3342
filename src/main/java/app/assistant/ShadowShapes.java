package app.assistant;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/** The easing curves of the response card: PRIMARY eases it in, SECONDARY eases it out. */
public final class ShadowShapes {
    private ShadowShapes() {
    }

    /** Starts fast and settles slowly (emphasized decelerate), for content coming in. */
    public static final Easing PRIMARY = new CubicBezierEasing(0.05f, 0.7f, 0.1f, 1.0f);

    /** Starts slowly and leaves fast (emphasized accelerate), for content going out. */
    public static final Easing SECONDARY = new CubicBezierEasing(0.3f, 0.0f, 0.8f, 0.15f);
}
