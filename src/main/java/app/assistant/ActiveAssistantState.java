package app.assistant;

/** The assistant UI shows the interaction interactionId. */
public final class ActiveAssistantState {
    public final String interactionId;

    public ActiveAssistantState(String interactionId) {
        this.interactionId = interactionId;
    }

    @Override
    public String toString() {
        return "Active(" + interactionId + ")";
    }
}
