package app.assistant;

/** The first-run (NUX) session that logged events belong to: its id goes into every event. */
public final class NuxSessionInfo {
    public final String nuxSessionId;

    public NuxSessionInfo(String nuxSessionId) {
        this.nuxSessionId = nuxSessionId;
    }
}
