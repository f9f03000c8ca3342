/*
 * Wraps a callback that waits for the layer IPC service. notifyReady counts one notification in
 * counter4 of the DisconnectCountersFactory bucket when the logger has a window token, then runs
 * the callback. If a DeadObjectException comes out of notifyReady, its callers keep the task
 * queued, and a later retry counts it again.
 */
package app.assistant;

import android.os.DeadObjectException;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingConnectionTask {
   public final VrShellIpcConnection connection;
   public final FloatSupplier callback;

   public PendingConnectionTask(VrShellIpcConnection connection, FloatSupplier callback) {
      this.connection = connection;
      this.callback = callback;
   }

   public final void notifyReady() throws DeadObjectException {
      VrShellIpcConnection connection = this.connection;
      IpcStatsLogger logger = (IpcStatsLogger)connection.statsLazy.getValue();
      if (logger.windowTokenLazy.getValue() != null) {
         Object componentName = logger.keyLazy.getValue();
         logger.displayLazy.getValue();
         ConcurrentHashMap counters = IpcStatsReporter.counters;
         ((IpcCounters)CounterMaps.getOrCreate(DisconnectCountersFactory.INSTANCE, counters)).counter4.incrementAndGet();
         IpcStatsReporter.keyNames.put("com.lorletix.vrshell.privateipc.ILayerIPCService", componentName);
         IpcStatsReporter.flushIfDue();
      }

      this.callback.invoke();
   }
}
