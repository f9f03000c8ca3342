/*
 * Maps an AES-SIV parameters variant to the output prefix bytes for a key. NO_PREFIX yields the
 * empty prefix, CRUNCHY and TINK each build bytes from idRequirement through a different HashUtils
 * helper, and any other variant instance raises an error that names it.
 */
package app.assistant;

import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.util.Bytes;

public abstract class AesSivVariantSelector {
    public static Bytes selectVariantKey(
            AesSivParameters parameters, Integer idRequirement) {
        AesSivVariant variant = parameters.variant;
        if (variant == AesSivVariant.NO_PREFIX) {
            return OutputPrefixUtil.EMPTY_PREFIX;
        } else if (variant == AesSivVariant.CRUNCHY) {
            return HashUtils.boxIntValue(idRequirement);
        } else if (variant == AesSivVariant.TINK) {
            return HashUtils.boxIntValueAlt(idRequirement);
        } else {
            throw CommonUtils.newIllegalStateFromBuilderAlt(variant, "Unknown AesSivParameters.Variant: ", ValueHelpers.newStringBuilder());
        }
    }
}
