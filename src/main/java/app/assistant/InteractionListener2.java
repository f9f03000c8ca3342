package app.assistant;

/**
 * A listener of the interaction manager (the NUX, for one): told when an interaction is about to
 * start; returning true suppresses it.
 */
public interface InteractionListener2 {
    boolean onAssistantActivated(String interactionId, InvocationType invocationType);
}
