package app.assistant;

/**
 * Why an interaction marker was cancelled; the name is the annotation's value.
 */
public enum CancelReason {
    PREVIOUS_INTERACTION_NOT_CLOSED,
    KEYWORD_REJECT,
    CANCELLED_DUPLICATE_REQUEST,
    TIMEOUT
}
