package app.assistant;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * A modifier node that reports its interactions (press, focus) to an {@link InteractionSource} and
 * reacts to focus changes (Compose's clickable node): on focus loss the interactions still active
 * and the focus interaction are closed ({@link ServiceBindingFunction} kind 0).
 */
public abstract class FocusChangeListener extends Handle {
    /** Where the interactions are emitted, or null when nothing observes them. */
    public InteractionSource interactionSource;
    /** Interactions started and not yet ended (key presses). */
    public final ObjectSet activeInteractions = new ObjectSet();
    /** The focus interaction emitted on focus gain, or null while unfocused. */
    public FocusInteractionItem focusInteraction;
    private CoroutineScope scope;

    /** The scope of the node's work, created on first use and cancelled when the node detaches. */
    public CoroutineScope getRequester() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(MainLooperDispatcher.INSTANCE.plus(SupervisorKt.SupervisorJob(null)));
        }
        return scope;
    }

    @Override
    public void onDetach() {
        if (scope != null) {
            JobKt.cancel(scope.getCoroutineContext(), null);
            scope = null;
        }
    }
}
