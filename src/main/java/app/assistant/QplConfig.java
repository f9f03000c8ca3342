/*
 * Holds the process-wide QPL settings that QplProvider reads when it builds its logger. The static
 * block runs on first use. It tries to load the native perf logger library, then fills in the
 * defaults: a no-op sink, empty extra handlers, QplGatekeepers and a DebugFlagsImpl gate.
 */
package app.assistant;

import com.facebook.quicklog.QuickPerformanceLoggerGKs;

import java.util.List;

public abstract class QplConfig {

  public static final List<QplHandler> extraHandlers;

  public static final ExperimentGate providerSettings;

  public static final QuickPerformanceLoggerGKs gatekeepers;

  public static boolean enabled;

  public static boolean loggingEnabled;
  public static final SinkHolder defaultSink;
  public static SinkHolder sink;
  /**
   * Stays null until QplProvider's static block assigns it.
   */
  public static MarkerListener[] extraListeners = null;

  public static boolean verboseLogging = false;

  public static Prioritized[] listeners;

  static {
    // A load failure is only logged, so class initialization still completes and the defaults
    // below are still set.
    try {
      NativeLibLoader.loadLibrary("jniperflogger", 16);

    } catch (Throwable ex) {
      LoggerFacade.logErrorThrowable("AssistantQuickPerfLoggerProvider",
        "Failed to load jniperflogger native library", ex);
    }

    extraHandlers = ValueHelpers.newArrayList();
    defaultSink = new NoopSink();
    sink = defaultSink;
    gatekeepers = new QplGatekeepers();
    providerSettings = new DebugFlagsImpl();
  }
}
