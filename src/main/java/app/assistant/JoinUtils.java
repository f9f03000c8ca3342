package app.assistant;

public class JoinUtils {
}
