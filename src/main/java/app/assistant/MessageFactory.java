package app.assistant;

import java.util.HashMap;
import java.util.Map;

/**
 * The message types that client apps may post, each with the ArgsCreator class that rebuilds the
 * message from the Bundle it came in. A type that is not listed cannot be decoded, and its sender
 * is told so through its subscriber's onError.
 */
public final class MessageFactory {
    public final Map<String, Class<? extends ArgsCreator>> messageClasses = new HashMap<>();

    public MessageFactory() {
        messageClasses.put("AssistantQueryVoiceProcessingReadinessMessage", VoiceReadinessQuery.class);
        messageClasses.put("StartDictationMessage", ConfigurationCreator.class);
        messageClasses.put("StopDictationMessage", StopDictationEvent.class);
        messageClasses.put("SpeakMessage", MessageArgs.class);
        messageClasses.put("TTSSpeechMessage", SpeechRequest.class);
        messageClasses.put("TTSStopSpeechMessage", CancelEvent.class);
        messageClasses.put("SubmitTranscriptionFeedbackMessage", SubmitFeedbackEvent.class);
        messageClasses.put("TranscriptionPrivacyAcceptedMessage", SelfSupplierB.class);
        messageClasses.put("TranscriptionPrivacyDeclinedMessage", SelfSupplierA.class);
        // The typeahead's messages, named as its interactions logger's subscribers.
        messageClasses.put("StartTypeaheadSessionMessage", TextArgsCreator.class);
        messageClasses.put("StopTypeaheadSessionMessage", PredictionArgsCreator.class);
        messageClasses.put("TextForTypeAheadMessage", ContextArgsCreator.class);
        messageClasses.put("AutocorrectionClickedMessage", AutocorrectionArgsCreator.class);
        messageClasses.put("AutocorrectionDeletedMessage", DefaultArgsCreator.class);
    }
}
