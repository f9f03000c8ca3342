package app.assistant;

/**
 * Same shape as AesSivKey, but over any ParametersBase. Nothing here rejects a null idRequirement
 * or validates keyBytes.
 */
public final class ParametersKey extends Key {
    public final ParametersBase parameters;
    public final OutputPrefix outputPrefix;
    public final FieldValue keyBytes;
    public final Integer idRequirement;

    public ParametersKey(
            ParametersBase parameters,
            FieldValue keyBytes,
            OutputPrefix outputPrefix,
            Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
