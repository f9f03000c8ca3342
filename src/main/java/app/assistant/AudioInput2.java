/*
 * Holds the mutable state of one audio input: its coroutine scope, recorder, pending job and
 * started flag. OculusAssistantClient.resetAudioSource reads and clears this state.
 */
package app.assistant;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class AudioInput2 implements AudioInputSource2 {
    public double gainLevel;
    public AudioFileInfo audioSourceConfig;
    public final CoroutineScope scope;
    public AudioInputLogSource recorder;
    public Job pendingTask;
    public boolean started;
    public InteractionSpan audioReader;

    public AudioInput2(final CoroutineScope scope) {
        ValueHelpers.checkParameter(scope, 0);
        this.scope = scope;
    }
}
