package app.assistant;

/** Grants the audio focus that speech output needs. */
public interface AudioFocusManager {
    /** Requests the focus; the request is released once the audio is done. */
    AudioFocusRequest requestFocus();
}
