package app.assistant;

import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

/**
 * Same shape as AesSivKey, but over any SivParametersBase. Nothing here rejects a null
 * idRequirement or validates keyBytes.
 */
public final class ParametersKey extends SivKeyBase {
    public final SivParametersBase parameters;
    public final Bytes outputPrefix;
    public final SecretBytes keyBytes;
    public final Integer idRequirement;

    public ParametersKey(
            SivParametersBase parameters,
            SecretBytes keyBytes,
            Bytes outputPrefix,
            Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
