package app.assistant;

public class Tracer {
}
