package app.assistant;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** An easing curve; Default is Compose's standard FastOutSlowIn curve. */
public interface EasingCurve extends Easing {
    EasingCurve Default = fraction -> EasingKt.getFastOutSlowInEasing().transform(fraction);
}
