package app.assistant;

public class ComposerEmpty {
}
