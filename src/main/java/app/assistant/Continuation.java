package app.assistant;

public interface Continuation {
}
