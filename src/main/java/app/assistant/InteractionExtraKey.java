package app.assistant;

import java.util.Locale;

/**
 * The annotations of the interaction marker; each key is the constant's name in lower case.
 */
public enum InteractionExtraKey implements AnnotationKey {
    ASSISTANT_APP_VERSION,
    AUDIO_DURATION_MS,
    BUILD_SERIAL,
    CANCEL_REASON,
    ENDPOINTINT_LAG_MS,
    ERROR_MESSAGE,
    ERROR_TYPE,
    IS_DEBUG_BUILD,
    IS_PERF_TEST_BUILD,
    IS_TEST_TRAFFIC,
    JOIN_ID,
    JOIN_SOURCE,
    LAST_WORDS_END_TIME_MS,
    OACR_ENDPOINT,
    OACR_INTERACTION_ID,
    OACR_MODULE,
    OACR_TRIM_NAME,
    PROTOCOL,
    START_TYPE,
    VOICE_REQUEST_TYPE;

    @Override
    public String getExtraName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
