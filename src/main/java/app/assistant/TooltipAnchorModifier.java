package app.assistant;

import kotlin.jvm.functions.Function1;

/** Marks the anchor of a tooltip: onPositioned is given the anchor's bounds once it is laid out. */
public final class TooltipAnchorModifier extends ModifierFactory {
    public final Function1 onPositioned;

    public TooltipAnchorModifier(Function1 onPositioned) {
        this.onPositioned = onPositioned;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TooltipAnchorModifier && ((TooltipAnchorModifier) other).onPositioned == onPositioned;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(onPositioned);
    }
}
