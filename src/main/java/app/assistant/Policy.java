package app.assistant;

/** Keeps the statistics of an image cache. */
public interface Policy {
}
