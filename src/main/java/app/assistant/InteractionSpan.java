package app.assistant;

public final class InteractionSpan extends Node {

    public final AssistantPerfLogger config;
    public final AttrMap attributes;
    public final Session owner;
    public String sessionId;
    public String traceId;
    public String joinId;
    public String name;
    public int eventCount;
    public int errorCount;
    public int retryCount;
    public State state;
    public boolean isClosed;

    /**
     * String fields start empty rather than null, counters at zero, state null and isClosed false.
     */
    public InteractionSpan(final Session session, final AssistantPerfLogger config) {
        this.owner = session;
        this.config = config;
        this.sessionId = "";
        this.traceId = "";
        this.joinId = "";
        this.attributes = new AttrMap();
        this.name = "";
    }
}
