package app.assistant;

public class SystemLoaderDelegate {
}
