/*
 * Holds a new error-event builder for each instance, which logError fills and logEvent reports.
 */
package app.assistant;

public final class AppManagerErrorEventLogger {
    public AppManagerErrorEventBuilder builder;

    public AppManagerErrorEventLogger() {
        this.builder = AppManagerErrorEvent.newBuilder();
    }
}
