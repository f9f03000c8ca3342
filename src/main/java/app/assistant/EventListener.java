package app.assistant;

public interface EventListener {
}
