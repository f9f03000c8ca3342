/*
 * Shared plumbing for a dictation manager: listener lists, the message bus, a callback and two
 * flags. sendDictationError turns an ErrorInfo into a bus message, and resumeWakeWordRecognition
 * undoes a wake-word pause. stopDictation resumes wake word first, then, if dictating, asks the
 * SDK to stop the interaction and tears down the audio input.
 */
package app.assistant;

import android.os.Bundle;

import com.facebook.assistant.oacr.OacrApi;
import com.facebook.debug.tracer.Tracer;
import com.lorletix.assistant.config.AssistantDeviceSettings;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

/**
 * Base for the dictation manager: it holds the listener lists, the message bus and the dictation
 * and wake-word flags. stopDictation casts this to InteractionSpan, so calling it on any other
 * subclass throws ClassCastException.
 */
public abstract class Node {
    /**
     * Replaces all five lists with new empty ones. The constructor calls it first, so no list is
     * null once a Node exists.
     */
    public static void initListeners(Node node) {
        node.stateListeners = new ArrayList();
        node.finalResponseListeners = new ArrayList();
        node.partialResponseListeners = new ArrayList();
        node.transcriptionListeners = new ArrayList();
        node.errorListeners = new ArrayList();
    }

    public final Callback2 callback;
    public boolean isDictating;
    public final MessageBus messageBus;
    public List stateListeners;
    public List finalResponseListeners;
    public List partialResponseListeners;
    public List transcriptionListeners;
    public List errorListeners;
    /**
     * resumeWakeWordRecognition acts only while this is true, and clears it on every such call.
     */
    public boolean wakeWordPaused;

    public final void resumeWakeWordRecognition() {
        // The flag is cleared whether the resume was launched, skipped or failed, so each pause
        // gets one attempt. It is skipped when the feature or a setting is off, or when no reader
        // exists.
        boolean paused = this.wakeWordPaused;
        if (paused) {
            Tracer.beginSection("resumeWakeWordRecognition");
            try {
                if (WakeWordFeature.isEnabled()) {
                    boolean wakeWordEnabled = AssistantDeviceSettings.INSTANCE.isWakeWordEnabled();
                    boolean genTwoEnabled = AppPreferencesHolder.INSTANCE.prefs.getBoolean("oc_assistant_enable_ww_gen_two", false);
                    // Both the device wake-word setting and the oc_assistant_enable_ww_gen_two
                    // preference must be on; the preference defaults to false.
                    if (wakeWordEnabled && genTwoEnabled) {
                        Logger2.logDebugMessage("WakeWordUtil", "Resuming wake word recognition");
                        VoiceMicReader voiceMicReader = WakeWordFeature.voiceMicReader;
                        if (voiceMicReader != null) {
                            CoroutineScope scope = voiceMicReader.owner;
                            // The resume runs asynchronously on the reader's owner scope. Only
                            // errors thrown while starting it reach the catch below.
                            CoroutineLauncher.launch(new CoroutineName("resumeWakeWordRecognition"), new ResumeSuspendLambda(3, null), scope);
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.logErrorThrowable("WakeWordUtil", "Failed resuming wakeword", e);
            } finally {
                // Ending the section in finally keeps it paired with beginSection even when an
                // exception is logged.
                Tracer.endSection();
            }
            this.wakeWordPaused = false;
        }
    }

    public final void sendDictationError(ErrorInfo errorInfo) {
        Bundle data = ObjectFactories.newBundle();
        data.putString("errorType", errorInfo.errorType);
        data.putString("errorMessage", errorInfo.errorMessage);
        // ErrorInfo.details is what listeners read as interactionId.
        data.putString("interactionId", errorInfo.details);
        BundleHolder.deliver(data, this.messageBus, "DictationErrorMessage",
                this.errorListeners);
    }

    public final void stopDictation() {
        InteractionSpan dictationManager = (InteractionSpan) this;
        // Wake word resumes even when no dictation is active; the flag check below guards only the
        // stop itself.
        dictationManager.resumeWakeWordRecognition();
        if (dictationManager.isDictating) {
            AssistantPerfLogger latencyLogger = dictationManager.config;
            Logger2.logDebugMessage("OculusAssistantInteractionLatencyLogger", "logStopDictation");
            Logger2.logDebugMessage("OculusAssistantInteractionLatencyLogger", "endInteraction");
            InteractionMarker marker = latencyLogger.currentMarker;
            if (marker != null) {
                marker.end((short) 2);
            }
            // Clearing the marker means a later stop cannot end it a second time.
            latencyLogger.currentMarker = null;
            OculusAssistantClient oculusAssistantClient = dictationManager.owner;
            // The stop request is sent while holding the owner's lock and needs the owner's client
            // to be set. Audio cleanup follows outside the lock.
            synchronized (oculusAssistantClient) {
                Logger2.logDebugMessage("OculusAssistantSDKClient", "Stopping dictation");
                AssistantClient session = oculusAssistantClient.client;
                Preconditions2.checkNotNullAt(session, 0);
                new OacrApi(session.oacr).stopInteraction(new StopInteractionCallback());
            }
            oculusAssistantClient.resetAudioSource();
            oculusAssistantClient.audioInput.audioReader = null;
            // With isDictating false, later calls only try to resume wake word.
            dictationManager.isDictating = false;
        }
    }

    public Node() {
        initListeners(this);
        // The bus is taken from MessageBus.instance at construction, and every listener bundle and
        // event goes through it.
        this.messageBus = MessageBus.instance;
        this.callback = new CallbackAdapter(this, 24);
    }
}
