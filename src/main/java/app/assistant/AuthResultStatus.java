package app.assistant;

/**
 * How an account token request ended. The telemetry maps the order to marker actions: SUCCESS
 * (2, success), FAILURE (3, fail) and any later constant (4, cancel).
 */
public enum AuthResultStatus {
    SUCCESS,
    FAILURE,
    ACCOUNT_NOT_FOUND
}
