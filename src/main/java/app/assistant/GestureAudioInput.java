/*
 * Captures gesture-invoked audio in the format held by audioFormat, writing into a caller-supplied
 * output stream. startListening logs START_LISTENING, launches a GestureAudioCapture coroutine
 * that gets the callbacks, this input and the stream, then calls handleStartListening on each
 * listener's manager. stopListening logs STOP_LISTENING, cancels and clears that job, and behind a
 * config flag also updates shared UI state. recordingJob is the only state linking the two calls.
 */
package app.assistant;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;

import com.meta.air.audio.AudioInput;
import com.meta.air.audio.AudioInputCallbacks;
import com.meta.air.streams.OutputStream;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class GestureAudioInput implements AudioInput {
    /**
     * Twice the platform minimum record buffer for 16 kHz, mono, 16-bit PCM, the same format that
     * audioFormat describes.
     */
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(16000, 16, 2) * 2;
    /**
     * Set by startListening and cleared by stopListening; null means no capture job is held.
     */
    public Job recordingJob;
    public final ScopedProvider audioManager;
    public final ScopedProvider permissionChecker;
    public final ScopedProvider loggerConfig;
    public final ScopedProvider flagsProvider;
    public final ScopedProvider metaAiUi;
    public final ScopedProvider audioSettings;
    public final ScopedProvider assistantSettings;
    /**
     * Set to GESTURE in the constructor.
     */
    public InvocationType invocationType;
    /**
     * Copy-on-write, so the start loop can iterate while other threads add or remove listeners
     * without a ConcurrentModificationException; each element is cast to InteractionManagerHooks.
     */
    public final CopyOnWriteArrayList listeners;
    public final AudioFormat audioFormat;

    public GestureAudioInput(Context context) {
        Preconditions2.checkParameter(context, 0);
        this.audioManager = ContextBindings.get(context, ContextKeys.AUDIO_MANAGER);
        this.permissionChecker = ContextBindings.get(context, ContextKeys.PERMISSION_CHECKER);
        this.loggerConfig = AppBindings.get(ContextKeys.EVENT_LOGGER);
        this.flagsProvider = AppBindings.get(ContextKeys.MOBILE_CONFIG);
        this.metaAiUi = AppBindings.get(ContextKeys.META_AI_UI_STATE);
        this.audioSettings = AppBindings.get(ContextKeys.AUDIO_SETTINGS);
        this.assistantSettings = AppBindings.get(ContextKeys.ASSISTANT_SETTINGS);
        this.invocationType = InvocationType.GESTURE;
        this.listeners = new CopyOnWriteArrayList();
        // 16-bit PCM, 16 kHz, mono
        AudioFormat format = new AudioFormat.Builder().setEncoding(2).setSampleRate(16000).setChannelMask(16).build();
        this.audioFormat = format;
    }

    @Override // com.meta.air.audio.AudioInput
    public final void startListening(OutputStream outputStream, AudioInputCallbacks audioInputCallbacks) {
        Preconditions2.checkParameters(outputStream, audioInputCallbacks);
        LoggerFacade.logDebugMessage("AudioInput", "Start listening");
        EventLogger.logEvent(null, ScopedProvider.getFieldProvider(this.loggerConfig), null, null, "START_LISTENING", null, null, null);
        // Each start gets a fresh default scope, and the launched job is kept so stopListening can
        // cancel it.
        CoroutineScope l = ContextFactory.createDefault();
        this.recordingJob = CoroutineLauncher.launch(new GestureAudioCapture(audioInputCallbacks, this, outputStream), l);
        Iterator iterator = this.listeners.iterator();
        // Listeners are told only after the capture job is launched; an element that is not an
        // InteractionManagerHooks fails the cast.
        while (iterator.hasNext()) {
            ((InteractionManagerHooks) iterator.next()).manager.handleStartListening();
        }
    }

    @Override // com.meta.air.audio.AudioInput
    public final void stopListening() {
        LoggerFacade.logDebugMessage("AudioInput", "Stop listening");
        EventLogger.logEvent(null, ScopedProvider.getFieldProvider(this.loggerConfig), null, null, "STOP_LISTENING", null, null, null);
        // A stop with no prior start does no harm: the job is null, so the stop only logs and
        // records the event.
        Job cancellableJob = this.recordingJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        this.recordingJob = null;
        // Only when the new-UI config flag is on, the shared MetaAiUiState has its
        // isDependencySatisfied set to ArrayLists.zeroFloat().
        if (ScopedProvider.getLoggerProvider(this.flagsProvider).getBoolean("assistant_on_oculus:enable_new_meta_ai_ui")) {
            ((MetaAiUiState) ScopedProvider.getFeatureProvider(this.metaAiUi)).isDependencySatisfied.setValue(ArrayLists.zeroFloat());
        }
        for (Object listener : this.listeners) {
        }
    }
}
