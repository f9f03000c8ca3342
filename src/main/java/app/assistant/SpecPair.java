package app.assistant;

import androidx.compose.ui.Alignment;

/**
 * The enter and exit of content shown and hidden with a transition (Compose's
 * EnterExitTransitionModifierNode): start is the enter, end the exit; alignment is where the
 * content sits while its size changes, currentAlignment where the size change in progress anchors.
 */
public final class SpecPair {
    public final Object start;
    public final Object end;
    public Alignment alignment;
    public Alignment currentAlignment;

    public SpecPair(SpecWrapperA start, SpecWrapperB end, Alignment alignment) {
        this.start = start;
        this.end = end;
        this.alignment = alignment;
    }

    /** The alignment of the size change in progress: the enter's while entering, else the exit's. */
    public static Alignment alignmentOf(SpecPair pair) {
        if (pair.currentAlignment != null) {
            return pair.currentAlignment;
        }
        SpecCallbacks enter = ((SpecWrapperA) pair.start).holder.callbacks;
        if (enter != null && enter.alignment instanceof Alignment) {
            return (Alignment) enter.alignment;
        }
        SpecCallbacks exit = ((SpecWrapperB) pair.end).holder.callbacks;
        return exit != null && exit.alignment instanceof Alignment ? (Alignment) exit.alignment : null;
    }
}
