package app.assistant;

public class ApplicationLibSource {
}
