/*
 * Holds process-wide counter buckets and writes them to the platform stats log. Callers increment
 * IpcCounters in these maps and call flushIfDue. At most one caller per minute wins the
 * compare-and-set on lastFlushMillis and drains every bucket of both maps, writing one StatsEvent
 * for each bucket that is not empty. keyNames supplies the component name for a bucket key in the
 * first map.
 */
package app.assistant;

import android.os.SystemClock;
import android.util.StatsEvent;
import android.util.StatsLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class IpcStatsReporter {
   public static final ConcurrentHashMap counters = ObjectFactories.newConcurrentHashMap();
   public static final ConcurrentHashMap extraCounters = ObjectFactories.newConcurrentHashMap();
   public static final ConcurrentHashMap keyNames = ObjectFactories.newConcurrentHashMap();
   public static final AtomicLong lastFlushMillis;

   static {
      // Starting the clock when the class loads means the first flush comes at least 60 seconds
      // after first use.
      long uptimeMillis = SystemClock.uptimeMillis();
      lastFlushMillis = new AtomicLong(uptimeMillis);
   }

   // Writes the collected counters at most once per minute.
   public static final void flushIfDue() {
      long now = SystemClock.uptimeMillis();
      AtomicLong lastFlush = lastFlushMillis;
      long previous = lastFlush.get();
      // Only the thread whose compareAndSet moves the stamp from the value it read goes on, so two
      // threads racing past the time check flush once. Example: a last flush at 10000 ms and a
      // call at 69999 give 59999, which is too soon, while a call at 70000 flushes.
      if (now - previous >= 60000L && lastFlush.compareAndSet(previous, now)) {
         Iterator iterator = StringUtil.entryIterator(counters);
         while (iterator.hasNext()) {
            Map.Entry entry = MiscUtils.nextEntry(iterator);
            String componentKey = (String) entry.getKey();
            // A null result means the bucket had no activity in its checked slots, and it is
            // skipped without writing an event.
            long[] counts = ((IpcCounters) entry.getValue()).drainCounters();
            if (counts != null) {
               String componentName = (String) keyNames.get(componentKey);
               // A bucket key never paired with a name in keyNames is reported as unknown.
               if (componentName == null) {
                  componentName = "unknown";
               }

               long count0 = counts[0];
               long count1 = counts[1];
               long count2 = counts[2];
               long count3 = counts[3];
               long count4 = counts[4];
               long count5 = counts[5];
               long count6 = counts[6];
               long count7 = counts[7];

               // A RuntimeException here is swallowed so the loop moves on to the next bucket; the
               // drained counts of that bucket are not restored.
               try {
                  StatsEvent.Builder builder = StatsEvent.newBuilder();
                  // Fields are written as atom id, bucket key, component name, the integer 1, the
                  // window length 60000, then the eight counts in slot order. The loop over
                  // extraCounters uses the same layout with the name vrshell and the integer 2.
                  builder.setAtomId(113756);
                  builder.writeString(componentKey);
                  builder.writeString(componentName);
                  builder.writeInt(1);
                  builder.writeLong(60000L);
                  builder.writeLong(count0);
                  builder.writeLong(count1);
                  builder.writeLong(count2);
                  builder.writeLong(count3);
                  builder.writeLong(count4);
                  builder.writeLong(count5);
                  builder.writeLong(count6);
                  builder.writeLong(count7);
                  builder.usePooledBuffer();
                  StatsLog.write(builder.build());
               } catch (RuntimeException e) {
               }
            }
         }

         Iterator extraIterator = StringUtil.entryIterator(extraCounters);
         while (extraIterator.hasNext()) {
            Map.Entry entry = MiscUtils.nextEntry(extraIterator);
            String componentKey = (String) entry.getKey();
            long[] counts = ((IpcCounters) entry.getValue()).drainCounters();
            if (counts != null) {
               long count0 = counts[0];
               long count1 = counts[1];
               long count2 = counts[2];
               long count3 = counts[3];
               long count4 = counts[4];
               long count5 = counts[5];
               long count6 = counts[6];
               long count7 = counts[7];

               try {
                  StatsEvent.Builder builder = StatsEvent.newBuilder();
                  builder.setAtomId(113756);
                  builder.writeString(componentKey);
                  builder.writeString("vrshell");
                  builder.writeInt(2);
                  builder.writeLong(60000L);
                  builder.writeLong(count0);
                  builder.writeLong(count1);
                  builder.writeLong(count2);
                  builder.writeLong(count3);
                  builder.writeLong(count4);
                  builder.writeLong(count5);
                  builder.writeLong(count6);
                  builder.writeLong(count7);
                  builder.usePooledBuffer();
                  StatsLog.write(builder.build());
               } catch (RuntimeException e) {
               }
            }
         }
      }

   }
}
