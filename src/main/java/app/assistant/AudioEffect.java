package app.assistant;

/** The OS's interface sounds, by what they go with. */
public enum AudioEffect {
    SELECT("ui_select"),
    HOVER("ui_hover"),
    CLOSE("ui_close");

    private final String audioName;

    AudioEffect(String audioName) {
        this.audioName = audioName;
    }

    /** The name the spatial media service plays the sound by. */
    public String getAudioName() {
        return audioName;
    }
}
