package app.assistant;

import android.os.Bundle;

/** Posted when voice processing is ready: the assistant client is built, or a readiness query found it ready. The app SDK entry manager then delivers what it cached. */
public final class VoiceIdle implements ArgsSerializable, ArgsCreator<VoiceIdle> {
    @Override
    public final VoiceIdle fromBundle(Bundle bundle) {
        return new VoiceIdle();
    }
}
