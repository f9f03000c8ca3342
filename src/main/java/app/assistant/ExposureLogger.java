package app.assistant;

import android.content.Context;

import java.util.Set;

/**
 * Worker that logs the pending config exposures (session-based and sessionless param ids, guarded
 * by lock): through the config service's provider when useProvider is set (AsyncWorker.doWork),
 * else to the log.
 */
public final class ExposureLogger extends AsyncWorker {
  public final Context appContext;
  public final ConfigQuery configQuery;
  public final boolean useProvider;
  public final Object lock = new Object();
  public Set<String> sessionBasedIds = ObjectFactories.newHashSet();
  public Set<String> sessionlessIds = ObjectFactories.newHashSet();

  public ExposureLogger(Context appContext, ConfigQuery configQuery, boolean useProvider) {
    super(appContext);
    this.appContext = appContext;
    this.configQuery = configQuery;
    this.useProvider = useProvider;
  }

  /** Logs each id's exposure, prefixed "sl:" when sessionless and "sv:" when session-based. */
  public static void logExposures(ExposureLogger logger, Set<String> ids, boolean sessionless) {
    for (String id : ids) {
      LoggerFacade.logDebugMessage("ExposureLogger", (sessionless ? "sl:" : "sv:") + id);
    }
  }
}
