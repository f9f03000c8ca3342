/*
 * AsyncWorker subclass that hands the context to its superclass and keeps the given ConfigStorage;
 * it adds no behavior.
 */
package app.assistant;

import android.content.Context;

public final class MemoryObserver extends AsyncWorker {
  public static final String __redex_internal_original_name = "MemoryObserver";
  public final ConfigStorage observerLogger;

  public MemoryObserver(Context context, ConfigStorage observerLogger) {
    super(context);
    this.observerLogger = observerLogger;
  }
}
