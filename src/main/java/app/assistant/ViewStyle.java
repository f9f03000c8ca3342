package app.assistant;

/** The style a laid-out view takes (read by the renderers that draw it). */
public interface ViewStyle {
}
