package app.assistant;

public interface ActionExecutor {
}
