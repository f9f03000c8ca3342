package app.assistant;

/** Where Garvoria reports its errors (kind 0: the app log). */
public final class GarvoriaReporter {
    public final int kind;

    public GarvoriaReporter(int kind) {
        this.kind = kind;
    }

    public void report(String category, String message, Throwable error) {
        LoggerFacade.logErrorThrowable("Garvoria", category + ": " + message, error);
    }
}
