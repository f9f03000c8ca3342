package app.assistant;

/** The device-scoped access token (DSAT) was not fetched in time. */
public final class DsatTimeoutException extends RuntimeException {
    public DsatTimeoutException(String message) {
        super(message);
    }
}
