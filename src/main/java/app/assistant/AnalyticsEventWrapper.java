/*
 * Adapts an AnalyticsEvent to the AnalyticsEventClient interface. The constructor builds the event
 * from a name and an extras bundle, and every interface method forwards to that event.
 */
package app.assistant;

import android.os.PersistableBundle;

import com.lorletix.os.AnalyticsEvent;

public final class AnalyticsEventWrapper implements AnalyticsEventClient {
  public final AnalyticsEvent event;

  public AnalyticsEventWrapper(String name, PersistableBundle bundle) {
    // Only the name and bundle come from the caller; the first and fourth arguments are null and
    // the last is fixed at 1.0f.
    this.event = new AnalyticsEvent(null, name, bundle, null, 1.0f);
  }

  public AnalyticsEvent getEvent() {
    return event;
  }

  @Override
  public PersistableBundle getExtras() {
    return event.getExtras();
  }

  @Override
  public void setExtra(String key, Object obj) {
    event.setExtra(key, obj);
  }

  @Override
  public void setXplatTag() {
    event.setXplatTag();
  }

  @Override
  public String getName() {
    return event.getName();
  }
}
