package app.assistant;

public class AssistantViewState {
}
