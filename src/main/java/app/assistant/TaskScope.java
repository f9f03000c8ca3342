package app.assistant;

public interface TaskScope {
}
