package app.assistant;

/** How the moving arc of a circular progress indicator is painted: one colour or a gradient. */
public abstract class ForegroundFill {
}
