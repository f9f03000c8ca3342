package app.assistant;

public class RenderContext {
}
