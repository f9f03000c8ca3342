package app.assistant;

public class GarvoriaCaptureException {
}
