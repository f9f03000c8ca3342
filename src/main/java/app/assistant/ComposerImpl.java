package app.assistant;

public class ComposerImpl {
}
