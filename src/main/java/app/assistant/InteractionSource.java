package app.assistant;

public interface InteractionSource {
}
