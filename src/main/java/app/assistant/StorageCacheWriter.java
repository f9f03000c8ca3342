package app.assistant;

import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.List;

/**
 * Worker that writes the client's params to the storage cache when they changed (dirty), then
 * completes the full-update future of each waiting holder (callbacks); both guarded by lock.
 */
public final class StorageCacheWriter extends AsyncWorker {
  public final DeviceConfigClient featureFlags;
  public final Object lock = new Object();
  public boolean dirty;
  public List<ConfigHolder> callbacks = ValueHelpers.newArrayList();

  public StorageCacheWriter(DeviceConfigClient featureFlags) {
    super(featureFlags.context);
    this.featureFlags = featureFlags;
  }

  /**
   * Marks the storage cache out of date (reason: how the new values came) and schedules a write;
   * callback, when given, is completed after it.
   */
  public void requestWrite(ConfigHolder callback, ValuePropagationMechanism reason) {
    synchronized (lock) {
      dirty = true;
      if (callback != null) {
        callbacks.add(callback);
      }
    }
    LoggerFacade.logDebugMessage("DeviceConfigClient", "StorageCacheWriter: requestWrite: " + reason);
    featureFlags.scheduler.schedule(this, 0);
  }
}
