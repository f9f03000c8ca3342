/*
 * Immutable holder for an AES-SIV key: its parameters, secret key bytes, output prefix bytes and
 * an Integer id requirement. The constructor stores all four as given without checks, so
 * idRequirement may be null.
 */
package app.assistant;

import com.google.crypto.tink.util.Bytes;
import com.google.crypto.tink.util.SecretBytes;

public final class AesSivKey extends SivKeyBase {
    public final AesSivParameters parameters;
    public final Bytes outputPrefix;
    public final SecretBytes keyBytes;
    public final Integer idRequirement;

    public AesSivKey(
            AesSivParameters parameters,
            SecretBytes keyBytes,
            Bytes outputPrefix,
            Integer idRequirement) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
