/*
 * Reports a NUX event from a factory through TelemetryManager.
 */
package app.assistant;

import horizonos.os.telemetry.TelemetryManager;

public abstract class TelemetryReporter {
  public static final void reportEvent(NuxEventFactory factory) {
    // The factory is wrapped in an EventPopulator and reported under a fixed platform event id.
    TelemetryManager.reportPlatformEvent(128314, new EventPopulator(factory, 3));
  }
}
