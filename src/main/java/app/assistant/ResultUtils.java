package app.assistant;

public class ResultUtils {
}
