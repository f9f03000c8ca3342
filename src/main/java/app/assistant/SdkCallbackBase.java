package app.assistant;

/**
 * Empty abstract base; SdkHolder extends it and SdkTypeAheadTask stores one.
 */
public abstract class SdkCallbackBase {
}
