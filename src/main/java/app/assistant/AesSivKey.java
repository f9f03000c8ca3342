package app.assistant;

/**
 * Fields are final and set once. The constructor stores its arguments as given and checks neither
 * sizes nor idRequirement.
 */
public final class AesSivKey extends KeyBase {
    public final AesSivParameters parameters;
    public final OutputPrefix outputPrefix;
    public final FieldValue keyBytes;
    public final Integer idRequirement;

    public AesSivKey(
            AesSivParameters parameters,
            FieldValue keyBytes,
            OutputPrefix outputPrefix,
            Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
