package app.assistant;

/** The outline of a clip, a background or a border (Compose's Shape). */
public interface Shape {
}
