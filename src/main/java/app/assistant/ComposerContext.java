package app.assistant;

public class ComposerContext {
}
