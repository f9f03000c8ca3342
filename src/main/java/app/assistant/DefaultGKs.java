package app.assistant;

public final class DefaultGKs extends QuickPerfGatekeepers {
    public final GateConfig samplingConfig;

    public DefaultGKs() {
        super(0);
        // QuickPerfGatekeepers.getGateConfigOrNull returns this config for DefaultGKs instances.
        final GateConfig config = new DefaultGateConfig(0);
        samplingConfig = config;
    }
}
