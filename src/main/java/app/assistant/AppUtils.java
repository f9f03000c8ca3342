package app.assistant;

public class AppUtils {
}
