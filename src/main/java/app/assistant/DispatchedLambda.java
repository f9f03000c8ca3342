package app.assistant;

/**
 * The lazy parts of a RealtimeInfraConfig, by kind: 41 the app's device config client, 42 the gateway
 * client config, 43 the MNS HTTP client options (the last two read the config when first asked).
 */
public final class DispatchedLambda implements FloatSupplier {
    public final RealtimeInfraConfig config;
    public final int kind;

    public DispatchedLambda(RealtimeInfraConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 41:
                return AppFunctionsFactory.getDeviceConfigClient(config.appContext);
            case 42:
                return RealtimeInfraConfig.buildDgwConfig(config);
            case 43:
                return RealtimeInfraConfig.buildHttpClientOptions(config);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
