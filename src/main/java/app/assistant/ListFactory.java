package app.assistant;

public abstract class ListFactory {
}
