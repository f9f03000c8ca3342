// Stand-in for the headset OS's platform telemetry (horizonos.os.telemetry.TelemetryManager): it keeps each platform event reported to it, with the fields that the event's populator wrote.
package horizonos.os.telemetry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class TelemetryManager {
    /** The events reported so far, oldest first: "event_id" and what the populator put. */
    public static final List<Map<String, Object>> reported = new ArrayList<>();

    private TelemetryManager() {
    }

    /** Reports one platform event: populator fills in its fields. */
    public static void reportPlatformEvent(int eventId, Consumer<Map<String, Object>> populator) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event_id", eventId);
        populator.accept(event);
        synchronized (reported) {
            reported.add(event);
        }
    }
}
