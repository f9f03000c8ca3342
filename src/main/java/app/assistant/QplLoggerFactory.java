/*
 * Assembles a QplInstanceBuilder for a context without building it, so the caller must build the
 * result to get a logger. Its processors are a QplEventWriter and, when cfg is given, a
 * ProcessMetadataListener that carries package and build details. Its listeners are a marker
 * filter and an optional sampling listener. One DebugFlagsImpl and one SilentMarker are shared
 * between the writer and the builder.
 */
package app.assistant;

import android.content.Context;

import com.facebook.common.time.AwakeTimeSinceBootClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public abstract class QplLoggerFactory {

  public static final QplInstanceBuilder createLogger(
          Context ctx,
          IndexedLongSource dataSource,
          ConstantSeed cfg,
          String samplingPolicyId) {

    // With no policy ID this is null, and the null is still placed in the listener array below.
    MarkerListener samplingListener =
            samplingPolicyId != null ? new QplSamplingListener(samplingPolicyId) : null;

    DebugFlagsImpl debugFlags = new DebugFlagsImpl(0, 0);
    SilentMarker silentMarker = new SilentMarker(0);
    EventCounter eventCounter = new EventCounter(0);
    Prioritized[] processors = {
            new QplEventWriter(
                    debugFlags,
                    SamplingPolicy.INSTANCE,
                    new SerializerWrapper(
                            silentMarker, 11))
    };
    ArrayList<Prioritized> processorList = ArrayListUtil.fromArray(processors, true);

    // The metadata processor is added only when a config is given. Its map is filled here, and the
    // listener copies those entries onto every marker it handles.
    if (cfg != null) {
      ProcessMetadataListener processMetaListener =
              new ProcessMetadataListener(cfg, ObjectFactories.newHashMap());

      Map<String, String> map = processMetaListener.extraData;
      // getApplicationContext can return null, and in that case no service_package entry is
      // written.
      Context appCtx = ctx.getApplicationContext();
      if (appCtx != null) {
        map.put("service_package", appCtx.getPackageName());
      }
      String metaKey = "service_build_id";
      String metaValue;
      // With a service info present, only service_build_id is written, as an empty string.
      // Otherwise the build ID, the version code and the fixed version name are recorded.
      if (processMetaListener.serviceInfo != null) {
        metaValue = "";
      } else {
        map.put("service_build_id", String.valueOf(BuildInfo.getBuildId()));
        map.put("service_version_code", String.valueOf(BuildInfo.getVersionCode()));
        metaValue = "1218.0.0.4.108";
        metaKey = "service_version_name";
      }
      map.put(metaKey, metaValue);
      processorList.add(processMetaListener);
    }

    ContextInfoProvider contextInfoProvider =
            new ContextInfoProvider(ctx, 1,
                    cfg != null ? cfg : null);

    QplInstanceBuilder builder = new QplInstanceBuilder(
            AwakeTimeSinceBootClock.INSTANCE,
            TimeSource.INSTANCE,
            ScheduledSerialExecutor.INSTANCE,
            debugFlags,
            dataSource,
            silentMarker,
            eventCounter,
            contextInfoProvider);

    QplGatekeepers g = new QplGatekeepers();
    builder.gatekeepers = g;

    MarkerListener[] defaultListeners = new MarkerListener[] {
            new MarkerFilter(0),
            samplingListener
    };

    List<MarkerListener> listeners = CollectionsKt.listOf(defaultListeners);
    // Listeners and processors are appended after any entries already in the builder's lists.
    builder.listeners.addAll(listeners);
    builder.processors.addAll(processorList);

    return builder;
  }
}
