/*
 * Manages one binding to the shell's layer IPC service and a queue of callbacks that wait for it.
 * invokeWhenConnected runs a callback at once when connected; otherwise it queues the callback and
 * rebinds if a connection was already requested. IpcServiceConnection sets binder, service and
 * connected under the same lock and drains the queue; on disconnect it clears them and reconnects.
 * Each step records counts through the lazily created IpcStatsLogger, keyed by window token,
 * binder or display id.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;

import horizonos.app.volumetricwindow.VolumetricWindowManager;
import horizonos.view.VolumetricWindowToken;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.LazyThreadSafetyMode;

public abstract class VrShellIpcConnection {
   public static final String TAG = LogTags.tagFor(ObjectFactories.newClassKey(VrShellIpcConnection.class).type.getSimpleName());
   public static final Lazy2 ENABLED = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, IpcEnabledSupplier.INSTANCE);
   public final Context context;
   /**
    * Guards the binding fields and pendingCallbacks. It must be reentrant because
    * invokeWhenConnected calls connect while holding it, and onServiceConnected takes it twice.
    */
   public final ReentrantLock lock;
   public final List pendingCallbacks;
   /**
    * Set by connect once initLazy is initialised and never cleared in this class; after that,
    * invokeWhenConnected rebinds whenever it queues.
    */
   public boolean wantsConnection;
   /**
    * True after bindService has succeeded until a disconnect is reported; connect skips binding
    * while it is set.
    */
   public boolean bound;
   public volatile boolean connected;
   public final ServiceConnection connection;
   public final Lazy2 binderLazy;
   public final Lazy2 windowTokenLazy;
   public final Lazy2 initLazy;
   public final Lazy2 statsLazy;
   public IBinder binder;
   public Object service;
   public int _displayId;

   public VrShellIpcConnection(Context context) {
      // A context with no display starts at 0, which resolveDisplayId treats as unknown and
      // describeToken skips.
      Display display = context.getDisplay();
      int displayId;
      if (display != null) {
         displayId = display.getDisplayId();
      } else {
         displayId = 0;
      }

      this.context = context;
      this._displayId = displayId;
      this.lock = new ReentrantLock();
      this.pendingCallbacks = (List)ValueHelpers.newArrayList();
      // IpcServiceConnection keeps the id read here, so a later value from resolveDisplayId never
      // reaches its stats keys.
      this.connection = (ServiceConnection)(new IpcServiceConnection(this, displayId));
      Lazy2 lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TokenSupplier(this));
      this.binderLazy = lazy;
      lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityTokenSupplier(this));
      this.windowTokenLazy = lazy;
      lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 0));
      this.initLazy = lazy;
      lazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceProvider(this, 1));
      this.statsLazy = lazy;
   }

   // Falls back to the volumetric window's virtual display when no display id is known yet.
   public static final int resolveDisplayId(VrShellIpcConnection connection) {
      // The fallback runs only while the id is 0 and ENABLED is already initialised, and this
      // check never initialises it. Example: with no display but a binder, the manager's virtual
      // id, say 7, is stored and returned by later calls without another query.
      if (connection._displayId == 0 && Lazy2.isInitialized(ENABLED)) {
         IBinder binder = (IBinder) connection.binderLazy.getValue();
         if (binder != null) {
            int virtualDisplayId = connection.context.getSystemService(VolumetricWindowManager.class).getVirtualDisplayId(binder);
            StringUtils.logIntWithTag(virtualDisplayId, "Using VWR virtual displayId ", TAG);
            connection._displayId = virtualDisplayId;
         }
      }

      return connection._displayId;
   }

   public static final VolumetricWindowToken windowTokenOf(VrShellIpcConnection connection) {
      return (VolumetricWindowToken) connection.windowTokenLazy.getValue();
   }

   /**
    * Unlike windowTokenOf, which may return null, this throws a runtime error when the lazy has no
    * token.
    */
   public final VolumetricWindowToken requireWindowToken() {
      VolumetricWindowToken token = (VolumetricWindowToken)this.windowTokenLazy.getValue();
      if (token == null) {
         throw ObjectFactories.runtimeError("VolumetricWindowToken wasn't set in the constructor");
      } else {
         return token;
      }
   }

   public final void connect() {
      Lock lock = this.lock;
      lock.lock();

      try {
         // Until initLazy has been initialised elsewhere, connect does nothing, not even set
         // wantsConnection.
         if (Lazy2.isInitialized(this.initLazy)) {
            try {
               this.wantsConnection = true;
               if (!this.bound) {
                  String tag = TAG;
                  StringUtils.logDebugWithTag("Connecting to ", "com.lorletix.vrshell.privateipc.ILayerIPCService", tag);
                  Intent intent = ObjectFactories.newIntentWithAction("com.lorletix.vrshell.privateipc.ILayerIPCService");
                  intent.setPackage("com.lorletix.vrshell");
                  // A refused bind leaves bound false, so the next connect tries again; it is
                  // counted as a failed connection, in counter0 and counter2.
                  this.bound = this.context.bindService(intent, this.connection, 1);
                  if (!this.bound) {
                     Lazy2 stats = this.statsLazy;
                     stats.getValue();
                     String key = IpcStatsLogger.describeToken((VolumetricWindowToken)this.windowTokenLazy.getValue(), (IBinder)this.binderLazy.getValue(), resolveDisplayId(this));
                     ((IpcStatsLogger)stats.getValue()).recordConnection(key, false);
                     StringUtils.logErrorWithTag("Failed to connect to ", "com.lorletix.vrshell.privateipc.ILayerIPCService", tag);
                  }
               }
            } catch (SecurityException e) {
               // A SecurityException is counted as a failure with reason security_exception and is
               // not rethrown; a later connect retries.
               this.bound = false;
               Lazy2 stats = this.statsLazy;
               stats.getValue();
               String key = IpcStatsLogger.describeToken((VolumetricWindowToken)this.windowTokenLazy.getValue(), (IBinder)this.binderLazy.getValue(), resolveDisplayId(this));
               ((IpcStatsLogger)stats.getValue()).recordFailure(key, "security_exception");
               StringUtils.logExceptionWithTag("Failed to connect to ", "com.lorletix.vrshell.privateipc.ILayerIPCService", TAG, e);
            }
         }
      } finally {
         lock.unlock();
      }

   }

   /**
    * Counts one request in counter3, then runs the callback now if connected or queues it.
    */
   public final void invokeWhenConnected(FloatSupplier onServiceConnectionReady) {
      Lazy2 stats = this.statsLazy;
      stats.getValue();
      Lazy2 tokens = this.windowTokenLazy;
      VolumetricWindowToken token = (VolumetricWindowToken)tokens.getValue();
      Lazy2 binders = this.binderLazy;
      String key = IpcStatsLogger.describeToken(token, binders.getValue(), resolveDisplayId(this));
      stats.getValue();
      tokens.getValue();
      binders.getValue();
      resolveDisplayId(this);
      IpcStatsLogger logger = (IpcStatsLogger)stats.getValue();
      if (logger.windowTokenLazy.getValue() != null) {
         Object componentName = logger.keyLazy.getValue();
         logger.displayLazy.getValue();
         ConcurrentHashMap counters = IpcStatsReporter.counters;
         ((IpcCounters)CounterMaps.getOrCreate(ConnectCountersFactory.INSTANCE, counters)).counter3.incrementAndGet();
         IpcStatsReporter.keyNames.put("com.lorletix.vrshell.privateipc.ILayerIPCService", componentName);
         IpcStatsReporter.flushIfDue();
      }

      PendingConnectionTask task = new PendingConnectionTask(this, onServiceConnectionReady);
      Lock lock = this.lock;
      lock.lock();

      try {
         List pending;
         // While connected, the task runs at once under the lock. A DeadObjectException is counted
         // and the task is then queued for the next connection. Any other exception is counted
         // with its description and logged, and the task is dropped.
         if (this.connected) {
            try {
               task.notifyReady();
               return;
            } catch (DeadObjectException e) {
               ((IpcStatsLogger)stats.getValue()).recordFailure(key, "dead_object_exception");
               pending = this.pendingCallbacks;
            } catch (Exception e) {
               ((IpcStatsLogger)stats.getValue()).recordFailure(key, CommonUtils.concatWith("call_exception:", StringUtil.describeThrowable(e), ValueHelpers.newStringBuilder()));
               Log.e(TAG, "Failed to call onServiceConnectionReady", e);
               return;
            }
         } else {
            IpcStatsLogger queuedLogger = (IpcStatsLogger)stats.getValue();
            pending = this.pendingCallbacks;
            // The size includes the task about to be added; for example, two waiting tasks give 3,
            // which QueueSizeUpdate applies to counter6.
            int queueSize = pending.size() + 1;
            if (queuedLogger.windowTokenLazy.getValue() != null) {
               String componentName = (String)queuedLogger.keyLazy.getValue();
               queuedLogger.displayLazy.getValue();
               ConcurrentHashMap counters = IpcStatsReporter.counters;
               IpcCounters queuedCounters = (IpcCounters)CounterMaps.getOrCreate(ConnectCountersFactory.INSTANCE, counters);
               queuedCounters.counter5.incrementAndGet();
               queuedCounters.counter6.updateAndGet(new QueueSizeUpdate(queueSize));
               IpcStatsReporter.keyNames.put("com.lorletix.vrshell.privateipc.ILayerIPCService", componentName);
               IpcStatsReporter.flushIfDue();
            }

            // A rebind happens here only after connect has been requested at least once; before
            // that, the task just waits in the queue.
            if (this.wantsConnection) {
               this.connect();
            }
         }

         // Reached when not connected or after a dead-object failure; onServiceConnected drains
         // this queue.
         pending.add(task);
      } finally {
         lock.unlock();
      }
   }
}
