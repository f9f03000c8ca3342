package app.assistant;

public interface RenderUnit {
}
