package app.assistant;

public class ContextKeys {
}
