package app.assistant;

/** How animated content changes size between two states (Compose's SizeTransform). */
public interface KeyframeSpec {
}
