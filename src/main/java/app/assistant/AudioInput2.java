package app.assistant;

public final class AudioInput2 implements AudioInputSource2 {
    public double gainLevel;
    public AudioFileInfo audioSourceConfig;
    public final TaskScope scope;
    public AudioInputLogSource recorder;
    public CancellableJob pendingTask;
    public boolean started;
    public InteractionSpan audioReader;

    /**
     * Only the scope is set here. recorder stays null until assigned, and resetAudioSource throws
     * if started without one.
     */
    public AudioInput2(final TaskScope scope) {
        ValueHelpers.checkParameter(scope, 0);
        this.scope = scope;
    }
}
