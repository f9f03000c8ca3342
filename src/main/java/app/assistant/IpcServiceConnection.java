/*
 * Receives bind callbacks for the shell's layer IPC service on behalf of one VrShellIpcConnection.
 * On connect it records a stats event, then stores the connected flag, the binder and a service
 * proxy on the owner under the owner's lock. It then runs the queued PendingConnectionTasks and
 * removes each one that has run. On disconnect it records a failure, clears the owner's binding
 * state and calls owner.connect to bind again.
 */
package app.assistant;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.lorletix.vrshell.privateipc.ILayerIPCService$Stub$Proxy;

import java.util.List;
import java.util.concurrent.locks.Lock;

public final class IpcServiceConnection implements ServiceConnection {
   public final VrShellIpcConnection owner;
   public final int displayId;

   public IpcServiceConnection(VrShellIpcConnection owner, int displayId) {
      this.owner = owner;
      this.displayId = displayId;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      boolean connected = Preconditions2.isValidBinding(name, binder);
      String tag = VrShellIpcConnection.TAG;
      CommonUtils.logDebugWith(name, "InternalIPCService connected: ", tag, ValueHelpers.newStringBuilder());
      VrShellIpcConnection owner = this.owner;
      Lazy2 statsLazy = owner.statsLazy;
      // This first getValue only forces the stats logger to be created before the key is built;
      // its result is discarded.
      statsLazy.getValue();
      String key = IpcStatsLogger.describeToken(VrShellIpcConnection.windowTokenOf(owner), owner.binderLazy.getValue(), this.displayId);
      ((IpcStatsLogger) statsLazy.getValue()).recordConnection(key, connected);
      Lock lock = owner.lock;
      lock.lock();

      try {
         owner.connected = connected;
         owner.binder = binder;
         // Binder returns an in-process implementation when one exists; otherwise a new proxy
         // wraps the remote binder so that calls cross processes.
         IInterface localInterface = binder.queryLocalInterface("com.lorletix.vrshell.privateipc.ILayerIPCService");
         ILayerIPCService$Stub$Proxy proxy;
         if (localInterface != null && localInterface instanceof ILayerIPCService$Stub$Proxy) {
            proxy = (ILayerIPCService$Stub$Proxy) localInterface;
         } else {
            proxy = new ILayerIPCService$Stub$Proxy();
            proxy.remote = binder;
         }

         owner.service = proxy;
         // The owner's lock is a ReentrantLock, so this second acquire by the same thread succeeds
         // and is released by the inner finally.
         lock.lock();

         try {
            // Drain callbacks queued before the service was connected.
            while (true) {
               List pendingCallbacks = owner.pendingCallbacks;
               if (pendingCallbacks.isEmpty()) {
                  break;
               }

               PendingConnectionTask task = (PendingConnectionTask) KeySets.firstOrNull(pendingCallbacks);
               if (task != null) {
                  // A DeadObjectException stops the drain and leaves this task and all later ones
                  // queued. Any other exception is logged and the task is still removed, so one
                  // failing callback cannot block the queue.
                  try {
                     task.notifyReady();
                  } catch (DeadObjectException e) {
                     break;
                  } catch (Exception e) {
                     Log.e(tag, "Failed to call onServiceConnectionReady", e);
                  }

                  pendingCallbacks.remove(task);
               }
            }
         } finally {
            lock.unlock();
         }
      } finally {
         lock.unlock();
      }

   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      VrShellIpcConnection owner = this.owner;
      Lazy2 statsLazy = owner.statsLazy;
      statsLazy.getValue();
      String key = IpcStatsLogger.describeToken(VrShellIpcConnection.windowTokenOf(owner), owner.binderLazy.getValue(), this.displayId);
      ((IpcStatsLogger) statsLazy.getValue()).recordFailure(key, "service_disconnected");
      Lock lock = owner.lock;
      lock.lock();

      try {
         // Clearing bound lets the following connect call bindService again instead of treating
         // the old binding as live.
         owner.bound = false;
         owner.connected = false;
         owner.binder = null;
         owner.service = null;
      } finally {
         lock.unlock();
      }

      owner.connect();
   }
}
