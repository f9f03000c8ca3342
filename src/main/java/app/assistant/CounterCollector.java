package app.assistant;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects an indication node's interactions (kind 0): presses, hovers and focuses are counted up
 * on start and down on end in the three shared counters, and the node's flags follow whether each
 * count is above 0; a flag change counts as an invalidation of the node.
 */
public final class CounterCollector implements FlowCollector<Object> {
    public final IndicationNode node;
    public final Ref.IntRef pressCount;
    public final Ref.IntRef hoverCount;
    public final Ref.IntRef focusCount;
    public final int kind;

    public CounterCollector(IndicationNode node, Ref.IntRef pressCount, Ref.IntRef hoverCount, Ref.IntRef focusCount, int kind) {
        this.node = node;
        this.pressCount = pressCount;
        this.hoverCount = hoverCount;
        this.focusCount = focusCount;
        this.kind = kind;
    }

    @Override
    public Object emit(Object interaction, Continuation<? super Unit> continuation) {
        if (interaction instanceof PressInteraction.Press) {
            pressCount.element++;
        } else if (interaction instanceof PressInteraction.Release || interaction instanceof PressInteraction.Cancel) {
            pressCount.element--;
        } else if (interaction instanceof HoverInteraction.Enter) {
            hoverCount.element++;
        } else if (interaction instanceof HoverInteraction.Exit) {
            hoverCount.element--;
        } else if (interaction instanceof FocusInteraction.Focus) {
            focusCount.element++;
        } else if (interaction instanceof FocusInteraction.Unfocus) {
            focusCount.element--;
        }
        boolean pressed = pressCount.element > 0;
        boolean hovered = hoverCount.element > 0;
        boolean focused = focusCount.element > 0;
        if (node.isPressed != pressed || node.isHovered != hovered || node.isFocused != focused) {
            node.isPressed = pressed;
            node.isHovered = hovered;
            node.isFocused = focused;
            node.invalidations++;
        }
        return Unit.INSTANCE;
    }
}
