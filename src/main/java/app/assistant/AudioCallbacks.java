package app.assistant;

/**
 * The callbacks an assistant client hands its captured audio to: one for the audio data and one for
 * the capture state (each null until set); kind tells the client's audio path (1 for dictation).
 */
public final class AudioCallbacks {
    public Object dataCallback;
    public Object stateCallback;
    public final int kind;

    public AudioCallbacks(Object dataCallback, Object stateCallback, int kind) {
        this.dataCallback = dataCallback;
        this.stateCallback = stateCallback;
        this.kind = kind;
    }
}
