/*
 * An AsyncWorker built on a Context that also keeps that same Context, an event list and an
 * enabled flag as final fields.
 */
package app.assistant;

import android.content.Context;

import java.util.List;

public final class ChangeSafetyEventLogger extends AsyncWorker {
  public static final String __redex_internal_original_name = "ChangeSafetyTestLogging$EventLogger";
  public final Context appContext;
  public final boolean enabled;
  public final List events;

  public ChangeSafetyEventLogger(Context context, List events, boolean enabled) {
    super(context);
    this.appContext = context;
    this.enabled = enabled;
    this.events = events;
  }
}
