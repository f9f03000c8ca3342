/*
 * Two static AtomicBoolean flags, initialized and ready, both starting false and shared through
 * this class.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder {

  public static final AtomicBoolean IS_INITIALIZED = ObjectFactories.newAtomicBoolean(false);
  public static final AtomicBoolean IS_READY = ObjectFactories.newAtomicBoolean(false);
}
