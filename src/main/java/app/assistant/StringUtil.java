package app.assistant;

public class StringUtil {
}
