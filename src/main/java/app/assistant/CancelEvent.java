package app.assistant;

import android.os.Bundle;

/** Asks the app speech session to stop speaking (TTSStopSpeechMessage). */
public final class CancelEvent implements ArgsSerializable, ArgsCreator<CancelEvent> {
    @Override
    public final CancelEvent fromBundle(Bundle bundle) {
        return new CancelEvent();
    }
}
