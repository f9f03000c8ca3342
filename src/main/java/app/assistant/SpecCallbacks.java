package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * A size change of content that enters or exits (Compose's ChangeSize): offsetFunction gives the
 * size (boxed) for the content's full size (boxed), anchored at alignment, animated by
 * animationSpec; clip says whether the content is clipped to it.
 */
public final class SpecCallbacks {
    public final Object alignment;
    public final Function1 offsetFunction;
    public final Object animationSpec;
    public final boolean clip;

    public SpecCallbacks(Object alignment, Function1 offsetFunction, Object animationSpec, boolean clip) {
        this.alignment = alignment;
        this.offsetFunction = offsetFunction;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }
}
