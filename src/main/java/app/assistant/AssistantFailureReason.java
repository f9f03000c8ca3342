package app.assistant;

/**
 * Why the assistant service could not serve a dictation or an activation; its name is the error
 * type the client apps get.
 */
public enum AssistantFailureReason {
    UNKNOWN,
    MIC_NOT_AVAILABLE,
    SENSITIVE_APP,
    SERVICE_BUSY,
    PRIVACY_NOT_ACCEPTED,
}
