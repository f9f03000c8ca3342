package app.assistant;

/** The assistant UI shows nothing. */
public final class IdleAssistantState {
    public static final IdleAssistantState INSTANCE = new IdleAssistantState();

    private IdleAssistantState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
