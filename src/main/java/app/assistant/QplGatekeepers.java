package app.assistant;

/**
 * The gatekeepers of the app's process-wide logger: a fixed gate config.
 */
public final class QplGatekeepers extends QuickPerfGatekeepers {
    public final GateConfig config;

    public QplGatekeepers() {
        super(0);
        config = new DefaultGateConfig(0);
    }
}
