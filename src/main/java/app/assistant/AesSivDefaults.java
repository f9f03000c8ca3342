/*
 * Builds one shared AES-SIV parameters value at class load, with the TINK variant and 64; a
 * constructor exception is wrapped and fails class initialization.
 */
package app.assistant;

public abstract class AesSivDefaults {
    public static final AesSivParameters DEFAULT_PARAMETERS;

    static {
        AesSivParameters parameters;
        try {
            AesSivVariant variant = AesSivVariant.TINK;
            parameters = new AesSivParameters(variant, 64);
        } catch (Exception e) {
            throw new WrappedException(e);
        }
        DEFAULT_PARAMETERS = parameters;
    }
}
