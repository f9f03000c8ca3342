package app.assistant;

public interface Lazy2<T> {
}
