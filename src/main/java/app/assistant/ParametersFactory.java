/*
 * Builds AES-SIV parameters from an output-prefix variant, key size and tag size. A null key size
 * is rejected first, then a null tag size, each with a GeneralSecurityException; the variant is
 * passed through unchecked.
 */
package app.assistant;

import java.security.GeneralSecurityException;

public abstract class ParametersFactory {
    public static AesSivParametersImpl createParameters(OutputPrefixVariant outputPrefixVariant, Integer keySizeBytes, Integer tagSizeBytes) throws GeneralSecurityException {
        if (keySizeBytes == null) {
            throw ObjectFactories.generalSecurityError("key size not set");
        }
        if (tagSizeBytes == null) {
            throw ObjectFactories.generalSecurityError("tag size not set");
        }
        return new AesSivParametersImpl(outputPrefixVariant, keySizeBytes, tagSizeBytes);
    }
}
