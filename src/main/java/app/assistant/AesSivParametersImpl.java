package app.assistant;

/**
 * Parameters of a MAC key made by ParametersFactory: the output prefix variant, the key size and
 * the tag size in bytes.
 */
public final class AesSivParametersImpl extends SivParametersBase {
    public final OutputPrefixVariant variant;
    public final int keySizeBytes;
    public final int tagSizeBytes;

    public AesSivParametersImpl(OutputPrefixVariant variant, int keySizeBytes, int tagSizeBytes) {
        this.variant = variant;
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
    }
}
