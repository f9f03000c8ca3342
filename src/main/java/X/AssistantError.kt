package X

/** Why the assistant could not run an activation. */
enum class AssistantError {
    MIC_NOT_AVAILABLE,
}
