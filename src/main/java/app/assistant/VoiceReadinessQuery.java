package app.assistant;

import android.os.Bundle;

/** Asks whether voice processing is ready (AssistantQueryVoiceProcessingReadinessMessage); a ready assistant answers with VoiceIdle. */
public final class VoiceReadinessQuery implements ArgsSerializable, ArgsCreator<VoiceReadinessQuery> {
    @Override
    public final VoiceReadinessQuery fromBundle(Bundle bundle) {
        return new VoiceReadinessQuery();
    }
}
