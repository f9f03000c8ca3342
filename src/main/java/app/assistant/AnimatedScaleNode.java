package app.assistant;

import androidx.compose.animation.core.Animatable;

/** A node that scales its content by an animated float; body 17 springs it back to 0. */
public final class AnimatedScaleNode {
    public final Animatable animation;

    public AnimatedScaleNode(Animatable animation) {
        this.animation = animation;
    }
}
