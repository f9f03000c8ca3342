package app.assistant;

public class ApplicationLoaderDelegate {
}
