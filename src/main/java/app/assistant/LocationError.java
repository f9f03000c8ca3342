package app.assistant;

/**
 * Why a location request failed. The error code given to a location callback's onError is the
 * constant's ordinal: {@link LocationResultCallback} reports MISSING_PERMISSION apart from every
 * other failure.
 */
public enum LocationError {
    /** The app may not read the device location. */
    MISSING_PERMISSION
}
