package app.assistant;

public interface ContextProvider {
}
