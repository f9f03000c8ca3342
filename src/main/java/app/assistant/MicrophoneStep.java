package app.assistant;

/** The enable-microphone screen. */
public final class MicrophoneStep extends NuxStep {
    public static final MicrophoneStep INSTANCE = new MicrophoneStep();

    private MicrophoneStep() {
        super("MicrophoneStep", EntryAction.ENABLE_MICROPHONE);
    }
}
