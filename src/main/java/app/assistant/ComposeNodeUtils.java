package app.assistant;

public class ComposeNodeUtils {
}
