package app.assistant;

/** Listens to an image request as it loads (ImageModelContent holds one; none is set there). */
public interface RequestListener {
}
