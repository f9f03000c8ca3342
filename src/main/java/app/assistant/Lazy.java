package app.assistant;

public interface Lazy<T> {
}
