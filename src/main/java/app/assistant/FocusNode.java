package app.assistant;

import androidx.compose.ui.layout.PinnableContainer;
import kotlin.jvm.functions.Function1;

/**
 * A focusable modifier node (Compose's FocusableNode): on focus changes it tells onFocusChange,
 * pins itself in its pinnable container (focusHandle), tells focusObserver and emits focus
 * interactions to interactionSource.
 */
public final class FocusNode extends FocusTarget {
    public Function1 onFocusChange;
    /** Where the node's focus requests go. */
    public FocusOwner focusOwner;
    public PinnableContainer.PinnedHandle focusHandle;
    public FocusObserver focusObserver;
    public InteractionSource interactionSource;
    /** The focus interaction emitted on gain and not yet closed, or null. */
    public FocusInteractionItem focusInteraction;

    /** Tells the node's focused-bounds observer, if any, that the node's focus or place changed. */
    public static void updateFocusedBounds(FocusNode node) {
        FocusObserver observer = node.focusObserver;
        if (observer != null) {
            observer.onFocusedBoundsChanged.invoke(node);
        }
    }

    /** Emits interaction to source without suspending. */
    public static void emitInteraction(FocusNode node, Object interaction, InteractionSource source) {
        source.tryEmit(interaction);
    }
}
