package app.assistant;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Ends interactions of a {@link FocusChangeListener} by emitting their closing interaction. */
public final class InteractionDispatcher {
    /** Code of a press that is cancelled. */
    public static final int CANCEL_PRESS = 4;
    /** Code of a focus that is lost. */
    public static final int UNFOCUS = 5;

    private InteractionDispatcher() {
    }

    /** The closing interaction of a cancelled press (Compose's PressInteraction.Cancel). */
    public static final class PressCancel {
        public final Object press;

        public PressCancel(Object press) {
            this.press = press;
        }
    }

    /** The closing interaction of a lost focus (Compose's FocusInteraction.Unfocus). */
    public static final class Unfocus {
        public final Object focus;

        public Unfocus(Object focus) {
            this.focus = focus;
        }
    }

    /**
     * Launches, in scope, the emission of the interaction that ends interaction to the node's
     * source: a {@link PressCancel} for {@link #CANCEL_PRESS}, an {@link Unfocus} for
     * {@link #UNFOCUS}. Nothing is emitted when the node has no source.
     */
    public static void dispatch(FocusChangeListener node, Object interaction, CoroutineScope scope, int code) {
        InteractionSource source = node.interactionSource;
        if (source == null) {
            return;
        }
        Object closing = code == UNFOCUS ? new Unfocus(interaction) : new PressCancel(interaction);
        Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> emit =
                (launched, continuation) -> source.emit(closing, continuation);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, emit);
    }
}
