package app.assistant;

public class ComposerUtils {
}
