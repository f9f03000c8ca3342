package app.assistant;

public class LayoutInfo {
}
