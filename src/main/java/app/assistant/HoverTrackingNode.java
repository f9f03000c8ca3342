package app.assistant;

import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * The node behind a hoverable modifier. It remembers the hover enter it emitted, so an exit can
 * wrap it; the emits go to interactionSource (none when null) in the node's own scope.
 */
public class HoverTrackingNode {
    /** Where hover interactions are emitted; null when nobody listens. */
    public MutableInteractionSource interactionSource;
    /** The enter emitted last and not yet exited; null when not hovered. */
    public HoverInteraction.Enter hoverInteraction;
    public final CoroutineScope coroutineScope;

    public HoverTrackingNode(MutableInteractionSource interactionSource, CoroutineScope coroutineScope) {
        this.interactionSource = interactionSource;
        this.coroutineScope = coroutineScope;
    }

    public final CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    /** Records a hover enter (MultiStepCoroutine body 1); never suspends. */
    public static Object emitEnter(HoverTrackingNode node, Continuation continuation) {
        return MultiStepCoroutine.createInstance(node, continuation, 1).invokeSuspend(Unit.INSTANCE);
    }

    /** Records a hover exit of the stored enter (MultiStepCoroutine body 2); never suspends. */
    public static Object emitExit(HoverTrackingNode node, Continuation continuation) {
        return MultiStepCoroutine.createInstance(node, continuation, 2).invokeSuspend(Unit.INSTANCE);
    }
}
