package app.assistant;

/**
 * What Garvoria runs with: its performance logger, UI handler and error reporter. The installed
 * one is {@link #current}; change it together with GarvoriaRegistry.globals under the class lock.
 */
public final class GarvoriaEnvironment {
    public static GarvoriaEnvironment current;
    /** The globals the environment's trees share. */
    public static final GarvoriaGlobals globals = new GarvoriaGlobals();

    public final GarvoriaPerfLogger perfLogger;
    public final GarvoriaHandler handler;
    public final GarvoriaReporter reporter;

    public GarvoriaEnvironment(GarvoriaPerfLogger perfLogger, GarvoriaHandler handler, GarvoriaReporter reporter) {
        this.perfLogger = perfLogger;
        this.handler = handler;
        this.reporter = reporter;
    }
}
