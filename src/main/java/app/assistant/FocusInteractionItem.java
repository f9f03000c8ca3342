package app.assistant;

/**
 * The interaction a focusable component emits when it gains focus (Compose's FocusInteraction.Focus);
 * losing focus emits an unfocus that wraps it ({@link InteractionDispatcher}).
 */
public final class FocusInteractionItem {
}
