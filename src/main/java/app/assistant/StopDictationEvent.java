package app.assistant;

import android.os.Bundle;

/** Asks the dictation in progress to stop (StopDictationMessage). */
public final class StopDictationEvent implements ArgsSerializable, ArgsCreator<StopDictationEvent> {
    @Override
    public final StopDictationEvent fromBundle(Bundle bundle) {
        return new StopDictationEvent();
    }
}
