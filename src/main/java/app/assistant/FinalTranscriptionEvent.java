package app.assistant;

import java.util.List;

/** The results of a dictation's last final transcription (kept on the bus for late subscribers). */
public final class FinalTranscriptionEvent implements ArgsSerializable {
    public final List results;

    public FinalTranscriptionEvent(List results) {
        this.results = results;
    }
}
