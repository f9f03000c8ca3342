package app.assistant;

public class ComposeCalls {
}
