/*
 * Builds the process-wide QuickPerformanceLogger from QplConfig's settings. Reading QplConfig runs
 * its static block first, so the native library load and the defaults come before anything here.
 * This block then writes the listener and processor arrays back into QplConfig. It passes them,
 * together with the config's handlers and gatekeepers, to a QplInstanceBuilder.
 */
package app.assistant;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerNativeProvider;
import com.facebook.quicklog.QuickPerformanceLoggerProvider;

import java.util.Arrays;
import java.util.List;

/**
 * The static initializer builds the process-wide logger once, when the class loads. It stores the
 * logger in QuickPerformanceLoggerProvider.qplInstance and then tries to hand it to the native side.
 */
public abstract class QplProvider {

   public static final QuickPerformanceLogger logger;

   static {
      boolean enabled = QplConfig.enabled;

      Prioritized[] procs = new Prioritized[1];
      NoopMarker noopMarker = new NoopMarker(0);
      EventCounter eventCounter = new EventCounter(0);
      QplConfig.extraListeners = new MarkerListener[] {new DefaultMarkerListener(0)};
      // The same DebugFlagsImpl gates both the event writer and the logger. The writer's logcat
      // output therefore follows the debug.qpl.output_to_logcat property, unless file output is
      // on.
      ExperimentGate settings = QplConfig.providerSettings;
      procs[0] = new QplEventWriter(
              settings,
              SamplingPolicy.INSTANCE,
              new SerializerWrapper(
                  noopMarker, 0));

      Prioritized[] registered = QplConfig.listeners = procs;

      ThreadSafeTimer timer = new ThreadSafeTimer(1);
      DefaultValueSource longSource = new DefaultValueSource(3);
      // The logger sends its events on the shared serial executor.
      TaskExecutor2 defaultLogger = ScheduledSerialExecutor.INSTANCE;

      QplInstanceBuilder builder = new QplInstanceBuilder(
          AwakeTimeSinceBootClock.INSTANCE,
          TimeSource.INSTANCE,
          defaultLogger,
          settings,
          longSource,
          noopMarker,
          eventCounter,
          timer);

      builder.processors.addAll(Arrays.asList(registered));

      MarkerListener[] extraListeners = QplConfig.extraListeners;
      if (extraListeners != null) {
        List<MarkerListener> extraList = Arrays.asList(extraListeners);
        builder.listeners.addAll(extraList);
      }

      List<QplHandler> mutable = QplConfig.extraHandlers;
      // toArray copies the list, so handlers added to QplConfig.extraHandlers after this point are
      // not registered.
      QplHandler[] arr = mutable.toArray(new QplHandler[0]);
      if (arr != null) {
        builder.handlers.addAll(Arrays.asList(arr));
      }
      builder.gatekeepers = QplConfig.gatekeepers;

      // The cast requires build() to return a QplLogger; anything else makes class initialization
      // fail.
      QplLogger impl = (QplLogger) (QuickPerformanceLoggerProvider.qplInstance = builder.build());
      try {
        QuickPerformanceLoggerNativeProvider.nativeUpdateQPLInstance();
      } catch (UnsatisfiedLinkError ex) {
        LoggerFacade.logWarnMessage(
            "QPLProvider", "QuickPerformanceLoggerProvider failed to update native QPL instance, " +
                "native library. This is expected during early app initialization");
      }

      logger = impl;
   }
}
