package app.assistant;

/** Where the first-run flow starts (or now stands), in the order the flow's screens come. */
public enum EntryAction {
    NO_INTERNET,
    ENABLE_MICROPHONE,
    ACTIVATION,
    PRIVACY_POLICY,
    VOICE_RECORDINGS_OPT_IN,
    ENABLE_WAKE_WORD,
    MVAN_USER,
    INVOCATION,
    TUTORIAL,
    WEB_CONTENT
}
