package app.assistant;

public abstract class CompositionLocal {
}
