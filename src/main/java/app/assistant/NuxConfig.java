package app.assistant;

/**
 * The state of one run of the first-run flow, kept in its activity's scope: the session its events
 * belong to (the NUX event logger of the activity logs them under it).
 */
public final class NuxConfig {
    public String sessionId;
}
