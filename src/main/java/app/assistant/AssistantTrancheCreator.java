package app.assistant;

/** Makes the assistant's analytics batches (tranches) for a ServiceManager. */
public final class AssistantTrancheCreator {
    public AssistantTrancheCreator() {
    }
}
