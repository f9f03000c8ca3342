/*
 * Turns IPC connection events into counter increments in IpcStatsReporter's shared maps. Nothing
 * is counted while windowTokenLazy yields null, and the value of keyLazy is stored under the
 * service name in keyNames. Each record ends with flushIfDue, so the periodic flush is triggered
 * by event traffic.
 */
package app.assistant;

import android.content.Context;

import horizonos.view.VolumetricWindowToken;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyThreadSafetyMode;

public final class IpcStatsLogger {
   public static final String TAG = LogTags.tagFor(ObjectFactories.newClassKey(IpcStatsLogger.class).type.getSimpleName());
   public final Context context;
   public final Lazy2 windowTokenLazy;
   public final Lazy2 keyLazy;
   public final Lazy2 displayLazy;

   public IpcStatsLogger(Context context) {
      this.context = context;
      // Each lazy requests SYNCHRONIZED mode, so its supplier runs at most once even when several
      // threads read it first.
      Lazy2 lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 4));
      this.windowTokenLazy = lazy;
      lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 3));
      this.keyLazy = lazy;
      lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 2));
      this.displayLazy = lazy;
   }

   /**
    * Picks the first label available, in this order: window token, then binder, then a positive
    * display id, else the literal no-token. For example, a null token and a null binder with
    * display id 3 give a label built from displayId: and 3, while display id 0 gives no-token.
    */
   public static final String describeToken(VolumetricWindowToken token, Object binder, int displayId) {
      String description;
      if (token != null) {
         description = token.toString();
      } else if (binder != null) {
         description = binder.toString();
      } else if (displayId > 0) {
         description = StringUtil.concatWithInt("displayId:", ValueHelpers.newStringBuilder(), displayId);
      } else {
         description = "no-token";
      }

      return description;
   }

   /**
    * Each failure adds one to counter7 of the bucket made by FailureCountersFactory, whatever the
    * reason given.
    */
   public final void recordFailure(String metricKey, String reason) {
      if (this.windowTokenLazy.getValue() != null) {
         Object componentName = this.keyLazy.getValue();
         this.displayLazy.getValue();
         ConcurrentHashMap counters = IpcStatsReporter.counters;
         ((IpcCounters) CounterMaps.getOrCreate(FailureCountersFactory.INSTANCE, counters)).counter7.incrementAndGet();
         IpcStatsReporter.keyNames.put("com.lorletix.vrshell.privateipc.ILayerIPCService", componentName);
         IpcStatsReporter.flushIfDue();
      }

   }

   public final void recordConnection(String metricKey, boolean connected) {
      if (this.windowTokenLazy.getValue() != null) {
         Object componentName = this.keyLazy.getValue();
         this.displayLazy.getValue();
         ConcurrentHashMap counters = IpcStatsReporter.counters;
         IpcCounters connectionCounters = (IpcCounters) CounterMaps.getOrCreate(ConnectCountersFactory.INSTANCE, counters);
         connectionCounters.counter0.incrementAndGet();
         (connected ? connectionCounters.counter1 : connectionCounters.counter2).incrementAndGet();
         IpcStatsReporter.keyNames.put("com.lorletix.vrshell.privateipc.ILayerIPCService", componentName);
         IpcStatsReporter.flushIfDue();
      }

   }
}
