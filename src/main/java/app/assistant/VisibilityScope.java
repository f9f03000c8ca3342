package app.assistant;

/** The scope of content shown with enter and exit animations (Compose's AnimatedVisibilityScope). */
public interface VisibilityScope {
}
