/*
 * Named set of seven atomic counters with a small SynchronizedPool, all created per instance. The
 * name comes from the owner object, and each counter starts at zero. AtomicInteger lets the
 * counters be incremented from several threads without holding a lock.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

public final class PerfCounters {
   public final AtomicInteger allocCount;
   public final AtomicInteger createCount;
   public final AtomicInteger evictCount;
   public final AtomicInteger hitCount;
   public final SynchronizedPool pool;
   public final String name;
   public final AtomicInteger recycleCount;
   public final AtomicInteger releaseCount;
   public final AtomicInteger missCount;

   public PerfCounters(Object owner) {
      StringUtils.requireNonNullParam(owner, 0);
      // The pool's maxSize argument is 3, and the pool guards access with its own lock.
      this.pool = new SynchronizedPool(3);
      String ownerName;
      // A Class owner is named by getName, for example app.assistant.PerfCounters; any other owner
      // falls back to toString.
      label23: {
         if (owner instanceof Class) {
            Class ownerClass = (Class) owner;
            if (ownerClass != null) {
               ownerName = ownerClass.getName();
               break label23;
            }
         }

         ownerName = null;
      }

      if (ownerName == null) {
         ownerName = owner.toString();
      }

      this.name = ownerName;
      this.createCount = SimpleFactories.atomicIntegerOf(0);
      this.releaseCount = SimpleFactories.atomicIntegerOf(0);
      this.hitCount = SimpleFactories.atomicIntegerOf(0);
      this.missCount = SimpleFactories.atomicIntegerOf(0);
      this.evictCount = SimpleFactories.atomicIntegerOf(0);
      this.allocCount = SimpleFactories.atomicIntegerOf(0);
      this.recycleCount = SimpleFactories.atomicIntegerOf(0);
   }
}
