package app.assistant;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;

/**
 * A repeating scroll of content (a marquee): how many times it runs (Integer.MAX_VALUE for ever),
 * its delays in ms (start before each run after the first, end before the first), its speed in dp
 * per second (initial), the density that turns dp into px, and the animated offset (stateFlow).
 */
public final class AnimationConfig {
    public final int maxCount;
    public final int start;
    public final int end;
    public final float initial;
    public final Density density;
    public final Animatable stateFlow;

    public AnimationConfig(int maxCount, int start, int end, float initial, Density density, Animatable stateFlow) {
        this.maxCount = maxCount;
        this.start = start;
        this.end = end;
        this.initial = initial;
        this.density = density;
        this.stateFlow = stateFlow;
    }
}
