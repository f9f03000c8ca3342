package app.assistant;

/** Params of the device-config client's own behaviour, read with DeviceConfigClient.getLongParam. */
public enum ConfigParamKey {
    /** Most params per provider query; 0 or less means no limit. */
    MAX_FETCH_BATCH_SIZE("deviceconfig:max_fetch_batch_size"),
    /** Pause between two provider queries of one fetch. */
    FETCH_BATCH_DELAY_MILLIS("deviceconfig:fetch_batch_delay_millis");

    private final String paramName;

    ConfigParamKey(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }
}
