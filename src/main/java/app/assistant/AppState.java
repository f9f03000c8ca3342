/*
 * Bundles state shared across the app: an atomic counter, an initially empty atomic reference and
 * the application context; the no-argument constructor leaves all three null.
 */
package app.assistant;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AppState {
   public static volatile AppState instance;
   public AtomicInteger counter;
   public AtomicReference reference;
   public Context appContext;

   public AppState() {}

   public AppState(Context context) {
      this.counter = SimpleFactories.atomicIntegerOf(1);
      this.reference = new AtomicReference<>();
      this.appContext = context.getApplicationContext();
   }
}
