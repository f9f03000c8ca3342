package app.assistant;

public class CoroutineUtils {
}
