package app.assistant;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** The easings of a response source's press feedback: {@link #shape} growing, {@link #weight} shrinking. */
public final class SourceColors {
    public static final SourceColors Normal = new SourceColors(EasingKt.getFastOutSlowInEasing(), EasingKt.getLinearOutSlowInEasing());

    public final Easing shape;
    public final Easing weight;

    public SourceColors(Easing shape, Easing weight) {
        this.shape = shape;
        this.weight = weight;
    }
}
