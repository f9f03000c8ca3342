package app.assistant;

import com.facebook.quicklog.QuickEventImpl;
import com.facebook.quicklog.healthcounters.data.HealthCounterKey;

/**
 * Runs once every processor has had the marker: counts it as logged (LogToFalco).
 */
public final class MarkerCompleteTask implements Runnable {
    public final QuickEventImpl event;
    public final QplLogger logger;

    public MarkerCompleteTask(QuickEventImpl event, QplLogger logger) {
        this.event = event;
        this.logger = logger;
    }

    @Override
    public void run() {
        logger.counter.count(event.mMarkerId, HealthCounterKey.LogToFalco);
    }
}
