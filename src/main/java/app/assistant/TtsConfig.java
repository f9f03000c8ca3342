package app.assistant;

/** Settings of the server text to speech: whether the locale voice (en_US.1) rather than the standard voice is the default. */
public final class TtsConfig {
    public final boolean useLocaleVoice;

    public TtsConfig(boolean useLocaleVoice) {
        this.useLocaleVoice = useLocaleVoice;
    }
}
