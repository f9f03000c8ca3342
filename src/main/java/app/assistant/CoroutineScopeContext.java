package app.assistant;

public interface CoroutineScopeContext {
}
