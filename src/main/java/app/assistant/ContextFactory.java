package app.assistant;

public class ContextFactory {
}
