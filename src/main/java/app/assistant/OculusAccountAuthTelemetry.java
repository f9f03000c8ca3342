/*
 * Reports token fetches to a performance logger. onFullFlowTokenFetchStart opens a marker under
 * one fixed marker id and annotates it with the request's details. onFullFlowTokenFetchResult
 * annotates the outcome and closes the marker. Callers draw request ids from the public random
 * field, so each fetch has its own marker. coldStart is the only state that changes from one call
 * to the next.
 */
package app.assistant;

import com.facebook.quicklog.LightweightQuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerProvider;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One performance marker per token request. onFullFlowTokenFetchStart starts it and
 * onFullFlowTokenFetchResult ends it, keyed by the caller's requestId.
 */
public final class OculusAccountAuthTelemetry implements StreamEventListener {
    public final LightweightQuickPerformanceLogger performanceLogger;
    public final Random random;
    public final AtomicBoolean coldStart;

    public OculusAccountAuthTelemetry() {
        LightweightQuickPerformanceLogger qplInstance = QuickPerformanceLoggerProvider.getQPLInstance();
        // When no QPL instance is available, the fallback ConstantsHolder2.instance is used, and
        // it must be non-null.
        if (qplInstance == null) {
            qplInstance = ConstantsHolder2.instance;
            Preconditions2.requireNonNull(qplInstance);
        }
        this.performanceLogger = qplInstance;
        this.random = new Random();
        // True only until the first onFullFlowTokenFetchStart, so only the first request per
        // instance reports a cold start.
        this.coldStart = ClassRefs.newAtomicBoolean(true);
    }

    @Override
    public final void onFullFlowTokenFetchResult(AuthResultStatus status, String errorMessage, int requestId) {
        int markerStatus;
        switch (status.ordinal()) {
            case 0:
                markerStatus = 2;
                break;
            case 1:
                LightweightQuickPerformanceLogger logger = this.performanceLogger;
                logger.markerAnnotate(189415311, requestId, "error", errorMessage);
                markerStatus = 3;
                break;
            default:
                LightweightQuickPerformanceLogger logger2 = this.performanceLogger;
                String statusString = status.toString();
                logger2.markerAnnotate(189415311, requestId, "get_token_cancel_action_reason", statusString);
                markerStatus = 4;
                break;
        }
        this.performanceLogger.markerEnd(189415311, requestId, (short) markerStatus);
    }

    @Override
    public final void onFullFlowTokenFetchStart(
            String accountType,
            String tokenType,
            String appId,
            String processName,
            String format,
            int requestId,
            boolean tokenPrefetch,
            boolean isApiBlocking
    ) {
        Preconditions2.checkArgIndex(format, 5);
        LightweightQuickPerformanceLogger logger = this.performanceLogger;
        logger.markerStart(189415311, requestId);
        logger.markerAnnotate(189415311, requestId, "account_type", accountType);
        logger.markerAnnotate(189415311, requestId, "token_type", tokenType);
        String appIdValue;
        // A null appId or processName is recorded as the text null, so those keys still get a
        // value.
        if (appId == null) {
            appIdValue = "null";
        } else {
            appIdValue = appId;
        }
        logger.markerAnnotate(189415311, requestId, "app_id", appIdValue);
        String processNameValue;
        if (processName == null) {
            processNameValue = "null";
        } else {
            processNameValue = processName;
        }
        logger.markerAnnotate(189415311, requestId, "process_name", processNameValue);
        logger.markerAnnotate(189415311, requestId, "operation_mode", format);
        // tokenPrefetch uses the boolean annotate overload, while isApiBlocking and the cold start
        // flag are converted to strings.
        logger.markerAnnotate(189415311, requestId, "token_prefetch", tokenPrefetch);
        logger.markerAnnotate(189415311, requestId, "is_api_blocking", String.valueOf(isApiBlocking));
        boolean coldStartState = this.coldStart.getAndSet(false);
        logger.markerAnnotate(189415311, requestId, "is_cold_start", String.valueOf(coldStartState));
    }
}
