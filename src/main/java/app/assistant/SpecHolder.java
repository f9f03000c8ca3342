package app.assistant;

import java.util.Map;

/**
 * What an enter or exit transition does (Compose's EnterExitTransition TransitionData): its fade,
 * slide ({@link #sizeAnimation}), size change ({@link #callbacks}) and scale, any of them absent,
 * other effects by key, and whether the content is held until the transition ends.
 */
public final class SpecHolder {
    public final Object fade;
    public final SizeAnimation sizeAnimation;
    public final SpecCallbacks callbacks;
    public final Object scale;
    public final Map effects;
    public final boolean hold;

    public SpecHolder(Object fade, Object slide, Object changeSize, Object scale, Map effects, boolean hold) {
        this.fade = fade;
        this.sizeAnimation = (SizeAnimation) slide;
        this.callbacks = (SpecCallbacks) changeSize;
        this.scale = scale;
        this.effects = effects;
        this.hold = hold;
    }
}
