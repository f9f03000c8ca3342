package app.assistant;

public class LayoutPolicy {
}
