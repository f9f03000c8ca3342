package app.assistant;

/** The voice recordings opt-in screen. */
public final class VoiceOptInStep extends NuxStep {
    public static final VoiceOptInStep INSTANCE = new VoiceOptInStep();

    private VoiceOptInStep() {
        super("VoiceOptInStep", EntryAction.VOICE_RECORDINGS_OPT_IN);
    }
}
