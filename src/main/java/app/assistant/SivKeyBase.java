package app.assistant;

/**
 * Empty abstract base shared by the SIV key holders AesSivKey and ParametersKey.
 */
public abstract class SivKeyBase extends SivBase {
}
