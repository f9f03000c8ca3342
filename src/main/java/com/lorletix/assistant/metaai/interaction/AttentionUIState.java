package com.lorletix.assistant.metaai.interaction;

/** What the shell's attention UI shows for the assistant. */
public enum AttentionUIState {
    LISTENING,
    TRANSCRIPTION,
    RESPONDING,
    HIDDEN
}
