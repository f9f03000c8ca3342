package app.assistant;

import android.content.Context;

/**
 * Worker that reads the change-safety test configs of featureFlags and schedules a
 * ChangeSafetyEventLogger for the session-based ones and one for the sessionless ones.
 */
public final class ChangeSafetyTestLogger extends AsyncWorker {
  public final Context appContext;
  public final DeviceConfigClient featureFlags;
  public final TaskScheduler scheduler;

  public ChangeSafetyTestLogger(Context appContext, DeviceConfigClient featureFlags, TaskScheduler scheduler) {
    super(appContext);
    this.appContext = appContext;
    this.featureFlags = featureFlags;
    this.scheduler = scheduler;
  }
}
