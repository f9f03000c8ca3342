/*
 * Relays assistant SDK callbacks to the attached InteractionSpan. A failed completion becomes a
 * named error: listeners receive it, then the failure sound plays, the latency logger records it
 * and dictation stops. Transcriptions are split into partial and final results, and each kind goes
 * to its own listeners. Final results also post the result list, may stop dictation on silence or
 * after one phrase, and collect non-empty text. State changes are named and drive the mic sounds.
 * On IDLE they also detach the audio callbacks and resume wake word, and every state report then
 * reaches the state listeners.
 */
package app.assistant;

import android.os.Bundle;

import com.facebook.assistant.clientplatform.clientstate.AssistantErrorType;
import com.facebook.assistant.sdk.apis.interaction.InteractionListener;
import com.facebook.assistant.sdk.thrift.InteractionMetadata;
import com.facebook.assistant.sdk.thrift.TranscriptionDesc;
import com.lorletix.assistant.R;
import com.lorletix.assistant.panel.components.AttentionSystemAudioStates;

import java.util.List;

public final class DictationInteractionListener extends InteractionListener {
    /**
     * While this is null, interactionCompleted and stateChanged only log, and onTranscription does
     * nothing.
     */
    public InteractionSpan dictationManager;

    public DictationInteractionListener() {
        super(0);
    }

    @Override
    public final void interactionCompleted(InteractionMetadata interactionMetadata) {
        Preconditions2.checkNotNullAt(interactionMetadata, 0);
        String interactionId = ValueHelpers.stringField(interactionMetadata, 0);
        Logger2.logInfoMessage("OculusInteractionStateListener", "Received interaction completed message in " + interactionId);
        InteractionSpan manager = this.dictationManager;
        if (manager != null) {
            Logger2.logDebugMessage("SdkDictationServiceManager", "Interaction completed");
            // Field 3 must be present. Only a false value takes the error path; true returns
            // without further action.
            Boolean bool = (Boolean) interactionMetadata.readField(3);
            if (bool == null) {
                throw CommonUtils.requiredValueMissing();
            }
            if (!bool.booleanValue()) {
                // Field 6 holds the numeric code, 5 the message and 0 the interaction id. Each
                // missing one throws before anything is sent.
                Number rawErrorType = (Number) interactionMetadata.readField(6);
                if (rawErrorType == null) {
                    throw CommonUtils.requiredValueMissing();
                }
                int errorType = rawErrorType.intValue();
                // Maps the SDK's numeric error code to an AssistantErrorType
                AssistantErrorType assistantErrorType;
                // Any code not listed, such as 6, 7 or a negative value, falls through to RUNTIME.
                // For example, 4 becomes AUTHENTICATION and 7 becomes RUNTIME.
                if (errorType == 1) {
                    assistantErrorType = AssistantErrorType.CONNECTION_NOT_AVAILABLE;
                } else if (errorType == 2) {
                    assistantErrorType = AssistantErrorType.CLIENT_PROCESSING_TIMEOUT;
                } else if (errorType == 3) {
                    assistantErrorType = AssistantErrorType.EXISTING_INTERACTION_ACTIVE;
                } else if (errorType == 4) {
                    assistantErrorType = AssistantErrorType.AUTHENTICATION;
                } else if (errorType == 5) {
                    assistantErrorType = AssistantErrorType.MIC_STILL_ACTIVE;
                } else if (errorType == 8) {
                    assistantErrorType = AssistantErrorType.RESOURCE_NOT_READY;
                } else if (errorType == 9) {
                    assistantErrorType = AssistantErrorType.MIC_ALREADY_OCCUPIED;
                } else {
                    assistantErrorType = AssistantErrorType.RUNTIME;
                }
                String errorMessage = ValueHelpers.stringField(interactionMetadata, 5);
                if (errorMessage == null) {
                    throw CommonUtils.requiredValueMissing();
                }
                String errorInteractionId = ValueHelpers.stringField(interactionMetadata, 0);
                if (errorInteractionId == null) {
                    throw CommonUtils.requiredValueMissing();
                }
                StringBuilder sb = ValueHelpers.newStringBuilder();
                sb.append("onError with errorType ");
                sb.append((Object) assistantErrorType);
                sb.append(", errorMessage: ");
                sb.append(errorMessage);
                sb.append(", interaction id: ");
                sb.append(errorInteractionId);
                String logMessage = sb.toString();
                Logger2.logErrorMessage("SdkDictationServiceManager", logMessage);
                // The enum name, such as "MIC_STILL_ACTIVE" for code 5, is what listeners receive
                // as errorType and what the latency logger records.
                String errorTypeName = assistantErrorType.name();
                // Listeners get the error and the failure sound plays before stopDictation runs.
                manager.sendDictationError(new ErrorInfo(errorTypeName, errorMessage, errorInteractionId));
                AudioStateNotifier.play(null, AttentionSystemAudioStates.FAILURE.getRes());
                AssistantPerfLogger latencyLogger = manager.config;
                latencyLogger.logInteractionError(errorTypeName);
                latencyLogger.finish();
                manager.stopDictation();
            }
        }
    }

    @Override
    public final void onTranscription(TranscriptionDesc transcriptionDesc) {
        Preconditions2.checkNotNullAt(transcriptionDesc, 0);
        InteractionSpan manager = this.dictationManager;
        if (manager != null) {
            // Each missing field falls back to a default: empty text, not final, an empty result
            // list and an audio duration of 0.
            String transcription = ValueHelpers.stringField(transcriptionDesc, 0);
            if (transcription == null) {
                transcription = "";
            }
            Boolean bool = (Boolean) transcriptionDesc.readField(8);
            boolean isFinal;
            if (bool != null) {
                isFinal = bool.booleanValue();
            } else {
                isFinal = false;
            }
            List results = (List) transcriptionDesc.readField(5);
            if (results == null) {
                results = java.util.Collections.EMPTY_LIST;
            }
            Integer audioDurationNum = (Integer) transcriptionDesc.readField(1);
            int audioDuration;
            if (audioDurationNum != null) {
                audioDuration = audioDurationNum.intValue();
            } else {
                audioDuration = 0;
            }
            Preconditions2.checkNotNullAt(results, 2);
            String interactionId = manager.name;
            // Partial results need only the manager's name as the interaction id. The sessionId
            // check applies to final results alone.
            if (!isFinal) {
                Preconditions2.checkNotNullAt(interactionId, 1);
                Bundle data = ObjectFactories.newBundle();
                data.putString("transcriptionResponse", transcription);
                data.putString("interactionId", interactionId);
                BundleHolder.deliver(data, manager.messageBus, "DictationPartialResponseMessage", manager.partialResponseListeners);
            } else {
                String str = manager.sessionId;
                Preconditions2.checkNotNullAt(interactionId, 1);
                Preconditions2.checkNotNullAt(str, 2);
                Bundle data = ObjectFactories.newBundle();
                data.putString("transcriptionResponse", transcription);
                data.putString("interactionId", interactionId);
                MessageBus eventRegistry = manager.messageBus;
                BundleHolder.deliver(data, eventRegistry, "DictationFinalResponseMessage", manager.finalResponseListeners);
                // Besides the listener bundle, the result list is posted on the same bus as a
                // persistent FinalTranscriptionEvent.
                eventRegistry.postPersistent(new FinalTranscriptionEvent(results));
                // Stopping on silence or after one phrase applies only when isClosed is set.
                // Otherwise dictation keeps running and the text is just collected.
                if (manager.isClosed) {
                    // A negative duration skips both the silence timeout and the single-phrase
                    // stop.
                    if (audioDuration >= 0) {
                        StringBuilder sb = ValueHelpers.newStringBuilder();
                        sb.append("Non-speech timeout enabled, audioDurationMs: ");
                        sb.append(audioDuration);
                        Logger2.logDebugMessage("SdkDictationServiceManager", sb.toString());
                        // retryCount marks the audio position of the last final result that had
                        // text. With retryCount 2000, an empty result at 5500 and
                        // nonSpeechTimeoutMs 3000, delta is 3500, so dictation stops and
                        // retryCount resets to 0.
                        if (transcription.length() == 0) {
                            int delta = audioDuration - manager.retryCount;
                            DictationConfiguration config = manager.state;
                            // A null state throws, after the final bundle has already gone out but
                            // before the text is stored.
                            if (config != null) {
                                if (delta >= config.nonSpeechTimeoutMs) {
                                    Logger2.logDebugMessage("SdkDictationServiceManager", "Reaching non-speech timeout");
                                    manager.stopDictation();
                                    manager.retryCount = 0;
                                }
                            } else {
                                Preconditions2.throwUninitialized("dictationConfiguration");
                                throw Errors.createAndThrow();
                            }
                        } else {
                            Logger2.logDebugMessage("SdkDictationServiceManager", "Reset last non-speech timeout duration");
                            // A result with text moves the silence baseline forward, so the
                            // timeout counts from here.
                            manager.retryCount = audioDuration;
                        }
                        // Without multiPhrase, every final result ends dictation, including one
                        // that just hit the timeout. That second stopDictation call finds
                        // isDictating and wakeWordPaused already false, so it does nothing.
                        DictationConfiguration config = manager.state;
                        if (config != null) {
                            if (!config.multiPhrase) {
                                manager.stopDictation();
                                manager.retryCount = 0;
                            }
                        } else {
                            Preconditions2.throwUninitialized("dictationConfiguration");
                            throw Errors.createAndThrow();
                        }
                    }
                }
                // Empty final text is never stored, but non-empty text is kept even when dictation
                // was just stopped.
                if (transcription.length() > 0) {
                    manager.attributes.texts.add(transcription);
                }
            }
        }
    }

    @Override
    public final void stateChanged(String interactionId, int state) {
        Preconditions2.checkNotNullAt(interactionId, 0);
        String message = "State changed to %s in interaction " + interactionId;
        String string;
        Integer value = Integer.valueOf(state);
        if (value != null) {
            int stateType = value.intValue();
            // Codes 0 to 5 have names; any other value, such as 6 or -1, is logged and sent as
            // UNKNOWN.
            if (stateType == 0) {
                string = "IDLE";
            } else if (stateType == 1) {
                string = "LISTENING";
            } else if (stateType == 2) {
                string = "LISTENING_REQUIRES_ANSWER";
            } else if (stateType == 3) {
                string = "PROCESSING";
            } else if (stateType == 4) {
                string = "RESPONDING";
            } else if (stateType == 5) {
                string = "PREPARING_NEXT_TURN";
            } else {
                string = "UNKNOWN";
            }
        } else {
            string = "UNKNOWN";
        }
        String stateName = string;
        Logger2.logInfoFormat1(stateName, "OculusInteractionStateListener", message);
        InteractionSpan manager = this.dictationManager;
        if (manager != null) {
            Logger2.logDebugFormat2(stateName, interactionId, "SdkDictationServiceManager", "setting state to %s with interaction id %s");
            if (state != 0) {
                // errorCount still holds the previous state here, so back-to-back LISTENING
                // reports play the mic-on sound once. States 1, 1 give one sound; 1, 3, 1 give
                // two.
                if (state == 1 && manager.errorCount != 1) {
                    AudioStateNotifier.play(AttentionSystemAudioStates.LISTENING, R.raw.oculus_dictation_mic_on);
                }
            } else {
                AudioStateNotifier.play(AttentionSystemAudioStates.IDLE, R.raw.oculus_dictation_mic_off);
                OculusAssistantClient oculusAssistantClient = manager.owner;
                Logger2.logDebugMessage("OculusAssistantSDKClient", "Resetting callbacks");
                // IDLE detaches the audio callbacks and clears isDictating before resuming wake
                // word, so a later stopDictation skips its stop request.
                oculusAssistantClient.audioState.dictationManager = null;
                oculusAssistantClient.audioInput.audioReader = null;
                oculusAssistantClient.resetAudioSource();
                manager.isDictating = false;
                manager.resumeWakeWordRecognition();
            }
            // This is stored after the comparison above, so the next callback sees it as the
            // previous state.
            manager.errorCount = state;
            Bundle data = ObjectFactories.newBundle();
            data.putString("transcriptionState", stateName);
            data.putString("interactionId", interactionId);
            // Listeners receive the state name, not the number, together with the interaction id.
            BundleHolder.deliver(data, manager.messageBus, "DictationStateMessage", manager.stateListeners);
        }
    }

    public DictationInteractionListener(int i) {
        super(0);
    }
}
