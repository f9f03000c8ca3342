package app.assistant;

/**
 * The sampling policy handed to the event writer; one shared instance.
 */
public final class SamplingPolicy {
    public static final SamplingPolicy INSTANCE = new SamplingPolicy();

    private SamplingPolicy() {
    }
}
