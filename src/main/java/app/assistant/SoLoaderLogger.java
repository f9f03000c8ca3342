package app.assistant;

public class SoLoaderLogger {
}
