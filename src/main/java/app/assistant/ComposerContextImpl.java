package app.assistant;

public class ComposerContextImpl {
}
