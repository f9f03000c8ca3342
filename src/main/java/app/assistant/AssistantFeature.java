package app.assistant;

public class AssistantFeature {
}
