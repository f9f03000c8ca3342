package app.assistant;

public interface Callback {
}
