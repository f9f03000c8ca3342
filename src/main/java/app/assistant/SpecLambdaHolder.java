package app.assistant;

import kotlin.jvm.functions.Function2;

/**
 * A size transform made from a function (Compose's SizeTransformImpl): function gives the
 * animation spec for an initial and a target size (boxed sizes), or null for the default; clip
 * says whether content is clipped to the animated size.
 */
public final class SpecLambdaHolder implements KeyframeSpec {
    public final boolean clip;
    public final Function2 function;

    public SpecLambdaHolder(boolean clip, Function2 function) {
        this.clip = clip;
        this.function = function;
    }
}
