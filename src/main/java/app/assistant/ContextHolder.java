package app.assistant;

public class ContextHolder {
}
