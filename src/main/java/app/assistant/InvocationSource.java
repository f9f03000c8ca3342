package app.assistant;

public abstract class InvocationSource {
}
