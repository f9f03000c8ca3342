package app.assistant;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Shared bus: one queue per message class and one collecting job per registered callback.
 * Messages are handed out on one thread, in the order they were posted.
 */
public final class MessageBus implements EventSource2 {
    public static MessageBus instance;
    /** The last message of each class posted with postPersistent. */
    public final Map persistent = Collections.synchronizedMap(new java.util.HashMap());
    public final Map jobsByCallback;
    public final Map listeners;
    public final CoroutineScope scheduler;

    static {
        CoroutineScope newContext = ContextFactory.create(SupervisorKt.SupervisorJob(null)
                .plus(Dispatchers.getDefault().limitedParallelism(1, "MessageBus")).plus(new CoroutineName("MessageBus")));
        instance = new MessageBus(newContext);
        INSTANCE = instance;
    }

    public static final MessageBus INSTANCE;

    public MessageBus(CoroutineScope taskScope) {
        this.scheduler = taskScope;
        this.listeners = Collections.synchronizedMap(ObjectFactories.newLinkedHashMap());
        // Weak keys let a callback that is never unregistered be collected, and its job entry
        // dropped with it.
        this.jobsByCallback = Collections.synchronizedMap(new WeakHashMap());
    }

    public final void unregister(final Callback2 callback2) {
        Preconditions2.checkNotNullParameter(callback2, 0);
        // Unregistering an unknown callback does nothing.
        final Job cancellableJob = (Job) this.jobsByCallback.remove(callback2);
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
    }

    public final void register(final Callback2 callback2, final Class cls) {
        // A null callback is ignored.
        if (callback2 != null) {
            // The task holds the callback only through a weak reference, so the running job does
            // not keep it alive.
            final WeakReference newWeakReference = ObjectFactories.newWeakReference(callback2);
            final Map map = this.jobsByCallback;
            final Map map2 = this.listeners;
            Preconditions2.checkNotNull(map2);
            Object obj = map2.get(cls);
            // Each message class gets its queue on first registration. Later callbacks for that
            // class share it.
            if (obj == null) {
                obj = SharedFlowKt.MutableSharedFlow(0, 10, BufferOverflow.SUSPEND);
                map2.put(cls, obj);
            }
            MutableSharedFlow channel = (MutableSharedFlow) obj;
            Receiver task = new Receiver(this, newWeakReference);
            // Registering the same callback again cancels the job it replaces, so each callback
            // has one job. The job subscribes before register returns, so a message posted next
            // reaches it.
            Job cancellableJob = (Job) map.put(callback2, BuildersKt.launch(this.scheduler, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (scope, continuation) -> channel.collect(task, continuation)));
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
            BuildersKt.launch(this.scheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> task.replay(this.persistent.get(cls)));
        }
    }

    /** Queues obj for the callbacks registered for its class; with none it is dropped. */
    public final void post(final Object obj) {
        BuildersKt.launch(this.scheduler, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> emit(obj, continuation));
    }

    /** Same as post. */
    public final void dispatch(final Object obj) {
        post(obj);
    }

    /**
     * Posts obj and keeps it as the last message of its class: a callback registered for that
     * class later gets it first.
     */
    public final void postPersistent(final Object obj) {
        this.persistent.put(obj.getClass(), obj);
        post(obj);
    }

    /** Same as register. */
    public final void subscribe(final Callback2 callback2, final Class cls) {
        register(callback2, cls);
    }

    /** Same as unregister: a callback is registered for one class at a time. */
    public final void unregister(final Callback2 callback2, final Class cls) {
        unregister(callback2);
    }

    private Object emit(Object obj, Continuation continuation) {
        MutableSharedFlow flow = (MutableSharedFlow) this.listeners.get(obj.getClass());
        return flow == null ? Unit.INSTANCE : flow.emit(obj, continuation);
    }

    /** Hands each message to the callback while it is alive; a collected callback ends its job. */
    private static final class Receiver implements FlowCollector {
        private final MessageBus bus;
        private final WeakReference callback;
        private Object replayed;
        private Object delivered;

        Receiver(MessageBus bus, WeakReference callback) {
            this.bus = bus;
            this.callback = callback;
        }

        /** Hands the last persistent message over on the bus thread unless the queue already did. */
        Object replay(Object message) {
            Callback2 target = (Callback2) this.callback.get();
            if (message != null && message != this.delivered && target != null) {
                this.replayed = message;
                target.deliver(this.bus, message);
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object emit(Object message, Continuation continuation) {
            if (message == this.replayed) {
                this.replayed = null;
                return Unit.INSTANCE;
            }
            this.replayed = null;
            Callback2 target = (Callback2) this.callback.get();
            if (target == null) {
                throw new java.util.concurrent.CancellationException("callback collected");
            }
            target.deliver(this.bus, message);
            this.delivered = message;
            return Unit.INSTANCE;
        }
    }
}
