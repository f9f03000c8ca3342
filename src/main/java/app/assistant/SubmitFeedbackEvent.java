package app.assistant;

import android.os.Bundle;

/**
 * Asks the assistant to send the last dictation's audio as transcription feedback
 * (SubmitTranscriptionFeedbackMessage); it carries nothing.
 */
public final class SubmitFeedbackEvent implements ArgsSerializable, ArgsCreator<SubmitFeedbackEvent> {
    @Override
    public final SubmitFeedbackEvent fromBundle(Bundle bundle) {
        return new SubmitFeedbackEvent();
    }
}
