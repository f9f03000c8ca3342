package app.assistant;

public interface ArgsCreator<T> {
}
