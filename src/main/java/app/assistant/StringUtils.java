package app.assistant;

public class StringUtils {
}
