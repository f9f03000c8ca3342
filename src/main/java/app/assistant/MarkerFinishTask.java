/*
 * Final dispatch step for one marker event, run after its sampling stages. It checks the marker
 * configuration's mask, logs the send when debug flags allow, then enqueues the event on every
 * prioritized processor. The finally block always completes the future with the event, so the
 * completion step chained on that future in MarkerSendTask can proceed even when an earlier step
 * threw.
 */
package app.assistant;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.quicklog.QuickEventImpl;
import com.google.common.util.concurrent.SettableFuture;

public final class MarkerFinishTask implements Runnable{
    public static final String __redex_internal_original_name = "QuickPerformanceLoggerImpl$$ExternalSyntheticLambda4";

    public final QplLogger logger;
    public final QuickEventImpl event;
    public final SettableFuture future;

    public MarkerFinishTask(QuickEventImpl markerEvent, QplLogger qpl, SettableFuture loggingTask) {
        logger = qpl;
        event = markerEvent;
        future = loggingTask;
    }

    @Override
    public final void run() {
        QuickEventImpl markerEvent;
        QplLogger qpl = logger;
        markerEvent = event;
        SettableFuture loggingTask = future;

        try {
            ConfigHolder config = QplLogger.configOf(qpl);
            MarkerConfig markerConfig = config.markerConfig;
            if (markerConfig != null) {
                VersionTag versionTag = markerEvent.versionTag;
                int index = 0;
                // With a version tag, the masks for its major and minor values are ORed together;
                // without one, the mask comes from the marker id alone.
                long mask = versionTag == null
                        ? markerConfig.maskFor(markerEvent.getMarkerId(), 0)
                        : markerConfig.maskFor(versionTag.major, 0) | markerConfig.maskFor(versionTag.minor, 0);

                if (mask != 0L) {
                    MarkerListener[] markerListeners = markerConfig.listeners;
                    if (markerListeners != null) {
                        // Only walks the listeners; none of them is called here.
                        for (; index < markerListeners.length; index++) {
                        }
                    }
                }
            }

            // Logging needs both the debug flag and logger level 4; each lazy get below forces the
            // value, and the results are not used.
            boolean loggable = DebugFlags2.isEnabled();
            if (loggable) {
                Lazy lazyProvider = qpl.lazyValue;
                lazyProvider.get();

                String marker = String.valueOf(markerEvent.mMarkerId);
                lazyProvider.get();

                short actionId = markerEvent.actionId;
                String str = String.valueOf(actionId);
                Integer markerId = markerEvent.mMarkerId;
                Short boxedActionId = actionId;

                if (LoggerFacade.logger.isLoggable(4)) {
                    String logBuilder = StringFormatUtil.formatStrLocaleSafe("E2E QPL Send: %s (%d) %s (%d)", marker, markerId, str, boxedActionId);
                    LoggerFacade.logInfoMessage("QuickPerformanceLoggerImpl", logBuilder);
                }
            }

            Prioritized[] processors = qpl.prioritized;
            if (processors != null) {
                // Processors receive the event in array order.
                for (Prioritized processor : processors) {
                    processor.enqueue(markerEvent);
                }
            }

        } finally {
            loggingTask.set(markerEvent);
        }
    }
}
