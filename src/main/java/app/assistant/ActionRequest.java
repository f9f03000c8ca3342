package app.assistant;

import android.content.Context;

import com.lorletix.assistant.metaai.interaction.HyraxSession;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The handler of what a context's request streams receive (HyraxStreamEventHandler reads it): the
 * feature flags, the event logger and performance markers the answers are logged with, where the
 * tasks they start run, the JSON reader of the text answers, the app preferences, the interaction
 * manager actions go to, and the session whose answers count.
 */
public final class ActionRequest {
    public final Context context;
    public final ScopedProvider configProvider;
    public final ScopedProvider eventLoggerProvider;
    public final ScopedProvider metricsLogger;
    public final ScopedProvider preferences;
    public final ScopedProvider managerProvider;
    public final ScopedProvider sessionProvider;
    /** Where the tasks an answer starts run. */
    public final CoroutineContext scopeProvider;
    /** Reads the text answers; fields this build does not know are skipped. */
    public final Json jsonSerializer;

    public ActionRequest(Context context) {
        this.context = context;
        this.configProvider = LazyValueFactory.create(ContextKeys.ASSISTANT_CONFIG);
        this.eventLoggerProvider = LazyValueFactory.create(ContextKeys.EVENT_LOGGER);
        this.metricsLogger = LazyValueFactory.create(ContextKeys.QUICK_PERFORMANCE_LOGGER);
        this.preferences = LazyValueFactory.create(ContextKeys.assistantPrefsKey);
        this.managerProvider = LazyFactory2.create(context, ContextKeys.INTERACTION_MANAGER);
        this.sessionProvider = LazyFactory2.create(context, ContextKeys.SESSION_PROVIDER);
        this.scopeProvider = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
        this.jsonSerializer = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Whether an answer for id (a session id, or the interaction id of a publish event) belongs to
     * what runs now: the current session, or the interaction the event logger is on. Any other is
     * logged as dropped.
     */
    public static boolean isCurrentInteraction(ActionRequest request, String streamId, String id, String response) {
        String sessionId = ((HyraxSession) ScopedProvider.getValue(request.sessionProvider)).sessionId;
        EventLogger logger = ScopedProvider.getFieldProvider(request.eventLoggerProvider);
        if (id.equals(sessionId) || id.equals(logger.source)) {
            return true;
        }
        LoggerFacade.logWarnMessage("HyraxResponseHandler", "Dropping answer for " + id + ", current session " + sessionId + ", interaction " + logger.source);
        EventLogger.logEventSimple(logger, streamId, null, "ACTION_RECEIVED_FOR_OTHER_INTERACTION", response, null, id);
        return false;
    }

    /** Logs the server's answer to an amendment: eventName with the answer, as a failure when it did not succeed. */
    public static void logAmendment(ActionRequest request, String response, String eventName, String streamId, Boolean success) {
        EventLogger logger = ScopedProvider.getFieldProvider(request.eventLoggerProvider);
        if (success) {
            EventLogger.logEvent(null, logger, streamId, null, eventName, response, null, null);
        } else {
            EventLogger.logEventSimple(logger, streamId, null, eventName, response, null, "amendment failed");
        }
    }
}
