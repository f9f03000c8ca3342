package app.assistant;

/** The host configuration used when a host gives none (HostConfig.DEFAULT); it sets nothing. */
public final class HostConfigDefaults implements HostConfig {
    public static final HostConfigDefaults INSTANCE = new HostConfigDefaults();

    private HostConfigDefaults() {
    }
}
