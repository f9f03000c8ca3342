package app.assistant;

public class SoLoaderState {
}
