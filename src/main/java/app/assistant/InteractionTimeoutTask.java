package app.assistant;

/**
 * Runs when an interaction has been open too long: cancels its marker with TIMEOUT.
 */
public final class InteractionTimeoutTask implements Runnable {
    public final AssistantInteractionLogger logger;
    public final String interactionId;

    public InteractionTimeoutTask(AssistantInteractionLogger logger, String interactionId) {
        this.logger = logger;
        this.interactionId = interactionId;
    }

    @Override
    public void run() {
        logger.cancelInteraction(CancelReason.TIMEOUT, interactionId);
    }
}
