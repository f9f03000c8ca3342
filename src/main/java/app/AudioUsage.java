package app;

/** What an audio stream from the voice client is for. */
public enum AudioUsage {
    TTS,
    EARCON,
    FILLER
}
