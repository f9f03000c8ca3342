package com.facebook.assistant.clientplatform.clientstate;

/**
 * Why an assistant interaction failed, as the SDK maps the runtime's numeric error codes (see
 * NativeInteractionListener.getAssistantErrorType); the name is what clients and logs see.
 */
public enum AssistantErrorType {
    RUNTIME,
    AUTHENTICATION,
    CONNECTION_NOT_AVAILABLE,
    CLIENT_PROCESSING_TIMEOUT,
    EXISTING_INTERACTION_ACTIVE,
    MIC_STILL_ACTIVE,
    MIC_ALREADY_OCCUPIED,
    RESOURCE_NOT_READY;
}
