/*
 * Holds eight atomic counts for one IPC metric bucket. Recorders increment single slots, and
 * IpcStatsReporter drains all eight into an array when it flushes.
 */
package app.assistant;

import java.util.concurrent.atomic.AtomicInteger;

public final class IpcCounters {
   /**
    * In the shown recorders, slot 0 counts every recordConnection and slots 1 and 2 its successes
    * and failures. Slot 3 counts invokeWhenConnected requests, 4 notifyReady calls, 5 queued
    * callbacks, 6 is updated by QueueSizeUpdate and 7 counts recordFailure.
    */
   public final AtomicInteger counter0;
   public final AtomicInteger counter1;
   public final AtomicInteger counter2;
   public final AtomicInteger counter3;
   public final AtomicInteger counter4;
   public final AtomicInteger counter5;
   public final AtomicInteger counter6;
   public final AtomicInteger counter7;

   public IpcCounters() {
      this.counter0 = SimpleFactories.newAtomicInteger();
      this.counter1 = SimpleFactories.newAtomicInteger();
      this.counter2 = SimpleFactories.newAtomicInteger();
      this.counter3 = SimpleFactories.newAtomicInteger();
      this.counter4 = SimpleFactories.newAtomicInteger();
      this.counter5 = SimpleFactories.newAtomicInteger();
      this.counter6 = SimpleFactories.newAtomicInteger();
      this.counter7 = SimpleFactories.newAtomicInteger();
   }

   // Returns the counts and resets them, or null when nothing was recorded.
   public final long[] drainCounters() {
      // Only slots 0, 3, 4, 5 and 7 are checked, because slots 1 and 2 only rise together with 0,
      // and 6 only with 5.
      return this.counter0.get() <= 0 && this.counter3.get() <= 0 && this.counter4.get() <= 0 && this.counter5.get() <= 0 && this.counter7.get() <= 0 ? null : new long[]{(long)this.counter0.getAndSet(0), (long)this.counter1.getAndSet(0), (long)this.counter2.getAndSet(0), (long)this.counter3.getAndSet(0), (long)this.counter4.getAndSet(0), (long)this.counter5.getAndSet(0), (long)this.counter6.getAndSet(0), (long)this.counter7.getAndSet(0)};
   }
}
