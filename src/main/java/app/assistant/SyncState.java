/*
 * Mutable sync bookkeeping that starts in SYNC_FULL mode, not dirty, not loaded, disabled and with
 * zero retries.
 */
package app.assistant;

public final class SyncState {

  public SyncType syncMode;
  public boolean isDirty;
  public boolean isLoaded;
  public boolean isEnabled;
  public int retryCount;

  public SyncState() {
    this.syncMode = SyncType.SYNC_FULL;
    this.isDirty = false;
    this.isLoaded = false;
    this.isEnabled = false;
    this.retryCount = 0;
  }
}
