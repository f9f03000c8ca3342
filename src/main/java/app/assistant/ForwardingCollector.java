package app.assistant;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each interaction to an {@link EventForwarder} (kind 1): a start is added to its active
 * list, an end removes the start it ends. token marks the collection run it belongs to.
 */
public final class ForwardingCollector implements FlowCollector<Object> {
    public final Object token;
    public final int kind;
    public final EventForwarder forwarder;

    public ForwardingCollector(Object token, int kind, EventForwarder forwarder) {
        this.token = token;
        this.kind = kind;
        this.forwarder = forwarder;
    }

    @Override
    public Object emit(Object interaction, Continuation<? super Unit> continuation) {
        if (interaction instanceof PressInteraction.Release) {
            forwarder.active.remove(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            forwarder.active.remove(((PressInteraction.Cancel) interaction).getPress());
        } else if (interaction instanceof HoverInteraction.Exit) {
            forwarder.active.remove(((HoverInteraction.Exit) interaction).getEnter());
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            forwarder.active.remove(((FocusInteraction.Unfocus) interaction).getFocus());
        } else if (interaction instanceof PressInteraction.Press || interaction instanceof HoverInteraction.Enter
                || interaction instanceof FocusInteraction.Focus) {
            forwarder.active.add(interaction);
        }
        return Unit.INSTANCE;
    }
}
