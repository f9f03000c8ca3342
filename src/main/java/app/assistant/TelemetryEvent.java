package app.assistant;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import shared.TelemetryTag;

/**
 * The smart keyboard's session telemetry events, counted in Telemetry.events and flushed with the
 * session report. Events tagged ERROR_EVENT are also listed by name in the report's error tags.
 */
public enum TelemetryEvent {
    SESSION_STARTED(false),
    SESSION_RESTARTED(true),
    PREVIOUS_SESSION_UNFLUSHED(true),
    SESSION_NOT_STARTED(true),
    LOGS_FLUSHED(false),
    PREDICTION_REQUESTED(false),
    NO_MODEL_IDLE(true),
    NO_MODEL_CORRECTIONS(true),
    NO_MODEL_ACTIVITY(true),
    MODEL_VOCAB_ERROR(true),
    SUPPLEMENTAL_VOCAB_ERROR(true),
    EMPTY_SUGGESTIONS(true),
    MISSING_PANEL(true),
    CORRECTION_SUMMARY(false),
    SUGGESTION_SUMMARY(false),
    VOCAB_MISS(false),
    VOCAB_MISS_ALT(false),
    START(false),
    SUCCESS(false),
    FAILURE(true),
    SKIPPED(false);

    /** The event's name as it appears in the report. */
    public final String name;
    /** What an error event carries into the orphan-session error log: its name. */
    public final String payload;
    private final Set<TelemetryTag> tags;

    TelemetryEvent(boolean error) {
        this.name = name();
        this.payload = name();
        this.tags = error ? Collections.unmodifiableSet(EnumSet.of(TelemetryTag.ERROR_EVENT)) : Collections.emptySet();
    }

    public Set<TelemetryTag> tags() {
        return tags;
    }
}
