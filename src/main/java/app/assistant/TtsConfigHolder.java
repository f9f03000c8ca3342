package app.assistant;

/** The server text to speech's settings: the locale voice is the default when the "tts_use_locale_voice" preference is set. */
public final class TtsConfigHolder {
    public static final TtsConfig config =
            new TtsConfig(AppPreferencesHolder.instance.preferences.getBoolean("tts_use_locale_voice", false));

    private TtsConfigHolder() {
    }
}
