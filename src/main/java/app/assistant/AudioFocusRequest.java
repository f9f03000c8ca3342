package app.assistant;

/** A granted audio focus request. */
public interface AudioFocusRequest {
    /** Gives the focus back. */
    void release();
}
