/*
 * Classifies each assistant analytics event as kept or dropped, using remote config pairs, a
 * stored privacy acknowledgement, the time since boot and, for perf events, the marker id and
 * annotations inside the event's own fields. Every non-perf event is kept after two boolean tags
 * are written into its bundle. Perf events are dropped only when they count as voice command
 * events and transcript storage is off. The configSource node is read again on every call, so
 * config changes apply to the next event.
 */
package app.assistant;

import android.os.SystemClock;
import android.util.Pair;

public final class AssistantEventSanitizer {

    private static final String TAG = "AssistantEventSanitizerProvider";

    private static final String QPL_KEY_MARKER_ID = "marker_id";
    private static final String QPL_KEY_ANNOTATION = "annotations";

    private static final int MARKER_ID_QPL_VC_START = 50790401;
    private static final int MARKER_ID_QPL_VC_HOTWORD_START = 50790402;
    private static final String EVENT_ANNOTATION_VALUE_VOICE_REQUEST_TYPE = "voice_command";

    private static final String KEY_AC_VOICE_TRANSCRIPTIONS_STORAGE_ENABLED = "transcripts_storage_enabled";
    private static final String KEY_AC_IS_VOICE_COMMAND_EVENT = "is_voice_command_event";

    /**
     * Compared with SystemClock.elapsedRealtime(), which is milliseconds since boot, so the early
     * branch applies only during the first quarter second after boot.
     */
    private static final long ALLOWED_CLIENT_TIME_MS_FROM_REBOOT = 250;

    public final AssistantExtensionsIntf dependencies;

    public AssistantEventSanitizer(
            final AssistantExtensionsIntf clientWrapperExtension) {
        this.dependencies = clientWrapperExtension;
    }

    /**
     * Decides whether an assistant event may be logged. Non-perf events are annotated with the
     * voice command and transcript storage flags; perf events triggered by a voice command are
     * dropped when voice storage is not enabled.
     *
     * @param externalData the event's fields
     * @param eventName the event name
     * @return whether the event is kept or dropped
     */
    public final SanitizeResult sanitize(EventBundle externalData, String eventName) {
        LoggerFacade.logDebugFormat1(eventName, TAG, "Sanitizing event: %s");
        INode node = dependencies.configSource.node;
        // Only the names perf and perf_utl count as perf events; every other name takes an early
        // return that tags the bundle and keeps the event.
        boolean isPerfEvent = eventName.equals("perf") || eventName.equals("perf_utl");
        boolean isVoiceCommandEvent = false;
        Pair transcriptsPair = node.getPair("store_voice_transcripts");
        boolean storeTranscripts = true;
        // storeTranscripts stays true when the store_voice_transcripts pair passes both checks.
        // Otherwise a true privacy acknowledgement preference forces false, and without that
        // preference the voice_interaction_storage_enabled pair must pass both checks. For
        // example, with store_voice_transcripts off, the acknowledgement false and the storage
        // pair passing, the result is true.
        if (!StringUtil.isFirstTrue(transcriptsPair) || !CommonHelpers.isSecondTrue(transcriptsPair)) {
            if (!AssistantPreferences.PREFS.getBoolean("voice_storage_strategy_privacy_acknowledge", false)) {
                Pair storagePair = node.getPair("voice_interaction_storage_enabled");
                if (!StringUtil.isFirstTrue(storagePair) || !CommonHelpers.isSecondTrue(storagePair)) {
                    storeTranscripts = false;
                }
            } else {
                storeTranscripts = false;
            }
        }

        // Shortly after boot every event counts as a voice command event.
        if (SystemClock.elapsedRealtime() < ALLOWED_CLIENT_TIME_MS_FROM_REBOOT) {
            isVoiceCommandEvent = true;
            if (!isPerfEvent) {
                EventBundle.putValue(externalData, isVoiceCommandEvent, KEY_AC_IS_VOICE_COMMAND_EVENT);
                EventBundle.putValue(externalData, storeTranscripts, KEY_AC_VOICE_TRANSCRIPTIONS_STORAGE_ENABLED);
                return SanitizeResult.KEEP;
            }
        } else {
            if (!isPerfEvent) {
                // Outside the boot window isVoiceCommandEvent is still false here, so a non-perf
                // event is tagged as not a voice command event.
                EventBundle.putValue(externalData, isVoiceCommandEvent, KEY_AC_IS_VOICE_COMMAND_EVENT);
                EventBundle.putValue(externalData, storeTranscripts, KEY_AC_VOICE_TRANSCRIPTIONS_STORAGE_ENABLED);
                return SanitizeResult.KEEP;
            }
            int markerId = 0;
            EventBundle annotation = null;
            // If marker_id or annotations occurs more than once, the last occurrence wins. A
            // missing marker_id leaves markerId at 0, which matches no case. A failed cast leaves
            // annotation at its previous value.
            for (int i = 0; i < externalData.count; i++) {
                if (externalData.getKey(i).equals(QPL_KEY_MARKER_ID)) {
                    markerId = CommonHelpers.unboxInt(externalData.getValue(i));
                } else if (externalData.getKey(i).equals(QPL_KEY_ANNOTATION)) {
                    try {
                        annotation = (EventBundle) externalData.getValue(i);
                    } catch (ClassCastException e) {
                        LoggerFacade.logErrorThrowable(TAG, "Failed to cast annotations field: %s", e);
                    }
                }
            }

            // The hotword marker always counts. The start marker counts only when its annotations
            // hold a voice request type equal to voice_command, and then control falls through
            // into the hotword case. A start marker with no annotations, or with another request
            // type, breaks out and leaves the flag false.
            switch (markerId) {
                case MARKER_ID_QPL_VC_START:
                    if (annotation == null) {
                        break;
                    }
                    String voiceRequestType = null;
                    for (int j = 0; j < annotation.count; j++) {
                        if (annotation.getKey(j)
                                .equals(InteractionExtraKey.VOICE_REQUEST_TYPE.getExtraName())) {
                            try {
                                voiceRequestType = (String) annotation.getValue(j);
                            } catch (ClassCastException e) {
                                LoggerFacade.logErrorThrowable(TAG, "Failed to cast voice request "
                                        + "type field: %s", e);
                            }
                        }
                    }
                    if (!EVENT_ANNOTATION_VALUE_VOICE_REQUEST_TYPE.equals(voiceRequestType)) {
                        break;
                    }
                case MARKER_ID_QPL_VC_HOTWORD_START:
                    isVoiceCommandEvent = true;
            }
        }

        // The only dropped case is a voice command event with transcript storage off; every other
        // path reaches KEEP and differs only in what it logs.
        if (!storeTranscripts) {
            if (isVoiceCommandEvent) {
                LoggerFacade.logDebugFormat1(eventName, TAG, "Drop assistant qpl event %s due to user opted "
                        + "out voice interaction storage.");
                return SanitizeResult.DROP;
            } else {
                LoggerFacade.logDebugMessage(TAG, "Not Sanitizing event since it's not triggered by voice "
                        + "commands");
            }
        } else {
            if (!isVoiceCommandEvent) {
                LoggerFacade.logDebugMessage(TAG, "Not Sanitizing event since it's not triggered by voice "
                        + "commands");
            }

        }

        return SanitizeResult.KEEP;
    }
}
