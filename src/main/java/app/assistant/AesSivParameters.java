package app.assistant;

import java.security.GeneralSecurityException;

/**
 * Parameters of an AES-SIV key: the output prefix variant and the key size, 32, 48 or 64 bytes.
 */
public final class AesSivParameters extends SivParametersBase {
    public final AesSivVariant variant;
    public final int keySizeBytes;

    public AesSivParameters(AesSivVariant variant, int keySizeBytes) throws GeneralSecurityException {
        if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
            throw new GeneralSecurityException(String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    keySizeBytes));
        }
        this.variant = variant;
        this.keySizeBytes = keySizeBytes;
    }
}
