package app.assistant;

public class LazyValueFactory {
}
