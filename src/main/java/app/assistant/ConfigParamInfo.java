package app.assistant;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

/**
 * One known value of a param with where it came from: the logging id (metadata), the server
 * evaluation time (version), the value source and how it reached the client. The value is the one
 * the storage cache keeps, so it is what a read gives after the app restarts.
 */
public final class ConfigParamInfo {
    public final Object defaultValue;
    public final String metadata;
    public final long version;
    public final MobileConfigValueSource source;
    public final ValuePropagationMechanism mechanism;

    public ConfigParamInfo(
            Object defaultValue,
            String metadata,
            long version,
            MobileConfigValueSource source,
            ValuePropagationMechanism mechanism) {
        this.defaultValue = defaultValue;
        this.metadata = metadata;
        this.version = version;
        this.source = source;
        this.mechanism = mechanism;
    }

    /** Estimated memory of this record: the value's text, the logging id and 8 bytes of version. */
    public int sizeBytes() {
        return String.valueOf(defaultValue).length() + (metadata == null ? 0 : metadata.length()) + 8;
    }

    @Override
    public String toString() {
        return defaultValue + " (source " + source + ", via " + mechanism + ", logging id " + metadata
                + ", server eval " + version + ")";
    }
}
