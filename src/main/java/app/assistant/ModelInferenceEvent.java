package app.assistant;

/**
 * One run of the typeahead model: which model (name and version) ran, when (timestamp, ms) and
 * whether it was the personalized model.
 */
public final class ModelInferenceEvent implements ArgsSerializable {
    public final String modelName;
    public final int version;
    public final Long timestamp;
    public final boolean personalized;

    public ModelInferenceEvent(String modelName, int version, long timestamp, boolean personalized) {
        this.modelName = modelName;
        this.version = version;
        this.timestamp = timestamp;
        this.personalized = personalized;
    }
}
