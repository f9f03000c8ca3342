package app.assistant;

/** Receives a failure that the caller does not handle itself. */
public interface ErrorHandler {
    void handle(Throwable error);
}
