package app.assistant;

public class SoLoaderDelegate {
}
