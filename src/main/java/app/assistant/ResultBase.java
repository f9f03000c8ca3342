package app.assistant;

/**
 * Empty abstract base extended by EmptyCandidates and EmptyResults.
 */
public abstract class ResultBase {
}
