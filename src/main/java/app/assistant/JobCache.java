package app.assistant;

/** The cache of upload jobs an analytics ServiceManager keeps. */
public final class JobCache {
    public JobCache() {
    }
}
