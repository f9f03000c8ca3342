package app.assistant;

public class ElementRecord {
}
