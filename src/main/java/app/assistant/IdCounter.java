/*
 * Holds one static AtomicInteger used as a shared ID counter.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounter {

  public static final AtomicInteger ID_COUNTER = SimpleFactories.newAtomicInteger();
}
