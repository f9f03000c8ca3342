/*
 * AudioInput that follows the same start and stop flow as the gesture input but launches an
 * AudioStreamCoroutine with the callbacks, this input and the output stream. startListening logs
 * START_LISTENING, launches the coroutine in a fresh default scope, stores the job, then calls
 * handleStartListening on each listener's manager. stopListening logs STOP_LISTENING, then cancels
 * and clears the stored job if there is one.
 */
package app.assistant;

import android.content.Context;

import com.meta.air.audio.AudioInput;
import com.meta.air.audio.AudioInputCallbacks;
import com.meta.air.streams.OutputStream;
import com.lorletix.assistant.metaai.interaction.InteractionManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TestAudioInput implements AudioInput {
    /**
     * Non-null only between startListening and the next stopListening.
     */
    public Job recordingJob;
    /**
     * Bound from the Context, like audioManager and permissionChecker; the remaining providers
     * come from app-wide bindings.
     */
    public final ScopedProvider testAudioSource;
    public final ScopedProvider audioManager;
    public final ScopedProvider permissionChecker;
    public final ScopedProvider loggerConfig;
    public final ScopedProvider assistantSettings;
    public final ScopedProvider interactionConfig;
    /**
     * Copy-on-write list whose elements are cast to InteractionManagerHooks when a start is
     * announced; iteration tolerates changes made by other threads.
     */
    public final CopyOnWriteArrayList listeners;

    public TestAudioInput(Context context) {
        Preconditions2.checkParameter(context, 0);
        this.testAudioSource = ContextBindings.get(context, ContextKeys.TEST_AUDIO_SOURCE);
        this.audioManager = ContextBindings.get(context, ContextKeys.AUDIO_MANAGER);
        this.permissionChecker = ContextBindings.get(context, ContextKeys.PERMISSION_CHECKER);
        this.loggerConfig = AppBindings.get(ContextKeys.EVENT_LOGGER);
        this.assistantSettings = AppBindings.get(ContextKeys.ASSISTANT_SETTINGS);
        this.interactionConfig = AppBindings.get(ContextKeys.INTERACTION_CONFIG);
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override // com.meta.air.audio.AudioInput
    public final void startListening(OutputStream outputStream, AudioInputCallbacks audioInputCallbacks) {
        Preconditions2.checkParameters(outputStream, audioInputCallbacks);
        LoggerFacade.logDebugMessage("TestAudioInput", "Start listening");
        EventLogger.logEvent(null, ScopedProvider.getFieldProvider(this.loggerConfig), null, null, "START_LISTENING", null, null, null);
        CoroutineScope l = ContextFactory.createDefault();
        // The job is kept so stopListening can cancel it, and listeners are notified only after
        // the launch.
        this.recordingJob = CoroutineLauncher.launch(new AudioStreamCoroutine(audioInputCallbacks, this, null, outputStream, 11), l);
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((InteractionManagerHooks) iterator.next()).manager.handleStartListening();
        }
    }

    @Override // com.meta.air.audio.AudioInput
    public final void stopListening() {
        LoggerFacade.logDebugMessage("TestAudioInput", "Stop listening");
        EventLogger.logEvent(null, ScopedProvider.getFieldProvider(this.loggerConfig), null, null, "STOP_LISTENING", null, null, null);
        // A stop without a prior start only logs, because the job is null.
        Job cancellableJob = this.recordingJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        this.recordingJob = null;
        for (Object listener : this.listeners) {
        }
    }
}
