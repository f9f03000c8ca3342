package app.assistant;

import android.net.Uri;

/** The provider of the user's text-to-speech voices (content://AUTHORITY/1/tts_personas/USER/...). */
public final class TtsPersonasContract {
    public static final String AUTHORITY = "com.lorletix.assistant.ttspersonas";

    private TtsPersonasContract() {
    }

    public static Uri baseUri() {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).build();
    }
}
