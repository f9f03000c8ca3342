/*
 * Two fetch modes, each carrying a scheduled delay in milliseconds: 5000 for GET_DEVICE_VALUE and
 * 0 for FETCH.
 */
package app.assistant;

public enum FetchMode {
  GET_DEVICE_VALUE(5000),
  FETCH(0);

  public long mScheduledDelayMillis;

  private FetchMode(long scheduledDelayMillis) {
    mScheduledDelayMillis = scheduledDelayMillis;
  }

  public long getScheduledDelayMillis() {
    return mScheduledDelayMillis;
  }
}
