package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * A slide of content that enters or exits (Compose's Slide): sizeFunction gives the offset (boxed)
 * for the content's full size (boxed), animated by animationSpec.
 */
public final class SizeAnimation {
    public final Object animationSpec;
    public final Function1 sizeFunction;

    public SizeAnimation(Object animationSpec, Function1 sizeFunction) {
        this.animationSpec = animationSpec;
        this.sizeFunction = sizeFunction;
    }
}
