package app.assistant;

public class ComponentStyle {
}
