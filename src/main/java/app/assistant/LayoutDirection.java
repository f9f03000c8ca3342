package app.assistant;

public enum LayoutDirection {
}
