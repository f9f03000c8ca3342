/*
 * Base of the injectors; get maps each Context key to one injector held in a weak cache, and
 * rebuilds it if the cached one was collected.
 */
package app.assistant;

import android.content.Context;

public abstract class Injector implements Scope {

  public static final WeakCache cache = new WeakCache(new ProviderFactory(3));

  public static Injector get(Context context) {
      return (Injector)Injector.cache.get(context);
  }
}
