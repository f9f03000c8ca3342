/*
 * Static helpers that write assistant interaction latency data into QuickPerformanceLogger markers
 * through one shared tracer, keyed by interaction id. logClientConfig annotates an interaction's
 * marker with join, OACR and endpoint details. logError annotates an error type and message and
 * then ends the marker, as logInteractionEnd does without annotations. logStartType adds a start
 * type. logInteractionEnd, logError and logStartType check their string arguments through
 * Preconditions2 before logging.
 */
package app.assistant;

import com.facebook.assistant.clientplatform.clientstate.AssistantErrorType;
import com.facebook.assistant.oacr.config.OacrTrimSpec;
import com.facebook.assistant.oacr.trims.OculusSdkTrim;
import com.facebook.quicklog.QuickPerformanceLogger;

public abstract class LatencyLogger {

    public static final AssistantInteractionLogger tracer = DefaultTracer.INSTANCE;
    public static boolean debugEnabled = false;
    public static boolean traceEnabled = false;
    /** Read before each latency logging call made on behalf of the native listener. */
    public static boolean active = true;

    public static final void logInteractionEnd(final String interactionId) {
        Preconditions2.checkNotEmpty(interactionId, 0);
        LoggerFacade.logDebugMessage("LatencyLogger", "logging interaction end " + interactionId);

        // Ends the interaction's marker at the current monotonic time with action code 2, while
        // logError ends it with 87.
        AssistantInteractionLogger.endMarker(tracer, interactionId,
                tracer.markerLogger.currentMonotonicTimestamp(), (short) 2);
    }

    public static final void logClientConfig(
            final ClientConfig clientConfig,
            final ClientState clientState,
            final String interactionId
    ) {
        // This local shadows the static traceEnabled field. The trim's name is the spec's field 0
        // (field 1 is a flag, not a name), traceable or not.
        final boolean traceEnabled = Preconditions2.isTraceable(clientState);
        LoggerFacade.logDebugMessage("LatencyLogger", "logging client config info " + interactionId);

        // The interaction id serves as both the join id and the OACR interaction id, and the join
        // source is fixed to client.
        tracer.annotateString(InteractionExtraKey.JOIN_ID, interactionId, interactionId);
        tracer.annotateString(InteractionExtraKey.JOIN_SOURCE, interactionId, "client");

        tracer.annotateString(InteractionExtraKey.OACR_INTERACTION_ID, interactionId, interactionId);
        final OacrTrimSpec spec = OculusSdkTrim._spec;
        // The module name comes from field 4 of the SDK trim spec.
        tracer.annotateString(InteractionExtraKey.OACR_MODULE, interactionId,
                ValueHelpers.trimSpecValue(spec, 4));
        tracer.annotateString(InteractionExtraKey.OACR_TRIM_NAME, interactionId,
                ValueHelpers.trimSpecValue(spec, 0));
        tracer.annotateString(InteractionExtraKey.PROTOCOL, interactionId, "OACR");

        // These three flags are passed only a key and an id, so the tracer decides the values.
        tracer.annotateBoolean(InteractionExtraKey.IS_TEST_TRAFFIC, interactionId);
        tracer.annotateBoolean(InteractionExtraKey.IS_DEBUG_BUILD, interactionId);
        tracer.annotateBoolean(InteractionExtraKey.IS_PERF_TEST_BUILD, interactionId);

        // A null endpoint in the config is replaced by a fixed default, so this annotation never
        // gets a null value.
        tracer.annotateString(InteractionExtraKey.OACR_ENDPOINT, interactionId,
                clientConfig.endpoint != null ? clientConfig.endpoint : "https://api.service.example");
    }

    public static final void logError(
            final AssistantErrorType type,
            final String interactionId,
            final String message
    ) {
        Preconditions2.checkBothNotNull(interactionId, message);

        QuickPerformanceLogger marker = tracer.markerLogger;
        // Despite its name, this holds the current monotonic timestamp. It is taken before the
        // annotations and is used as the marker's end time.
        long markerID = marker.currentMonotonicTimestamp();

        // Both annotations go to the marker instance that markerIdFor derives from the interaction
        // id, which is the instance the end call below closes.
        marker.markerAnnotate(
                tracer.markerId,
                tracer.markerIdFor(interactionId),
                InteractionExtraKey.ERROR_TYPE.getExtraName(),
                type.name()
        );
        marker.markerAnnotate(
                tracer.markerId,
                tracer.markerIdFor(interactionId),
                InteractionExtraKey.ERROR_MESSAGE.getExtraName(),
                message
        );

        AssistantInteractionLogger.endMarker(tracer, interactionId, markerID, (short) 87);
    }

    public static final void logStartType(final String type) {
        Preconditions2.checkNotEmpty(type, 1);
        LoggerFacade.logDebugMessage("LatencyLogger", "logging start type " + type);

        // Not tied to any caller's interaction, because the instance is looked up from an empty
        // id.
        tracer.markerLogger.markerAnnotate(tracer.markerId, tracer.markerIdFor(""),
                InteractionExtraKey.START_TYPE.getExtraName(), type);
    }
}
