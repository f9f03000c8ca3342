package app.assistant;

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
}
