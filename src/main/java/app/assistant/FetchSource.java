package app.assistant;

/** What asked the params fetcher for a fetch; each source has a client param holding its delay. */
public enum FetchSource {
    /** A call through the client's AIDL interface. */
    AIDL("deviceconfig:aidl_fetch_delay_millis");

    private final String fetchDelayParam;

    FetchSource(String fetchDelayParam) {
        this.fetchDelayParam = fetchDelayParam;
    }

    public String getFetchDelayParam() {
        return fetchDelayParam;
    }
}
