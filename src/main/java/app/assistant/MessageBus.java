package app.assistant;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Shared bus: one queue per message class and one collecting job per registered callback.
 */
public final class MessageBus {
    public static MessageBus instance;
    public final Map jobsByCallback;
    public final Map listeners;
    public final CoroutineScope scheduler;

    static {
        NamedScope newContext = ContextFactory.newContext("MessageBus");
        instance = new MessageBus(newContext);
    }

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
                obj = new BufferedQueue(OverflowMode.SUSPEND, 0, 10);
                map2.put(cls, obj);
            }
            MessageQueue channel = (MessageQueue) obj;
            ChannelReceiver receiver = new ChannelReceiver(channel);
            AssistantTaskLambda task = new AssistantTaskLambda(null, newWeakReference, 35);
            SuspendWrapper suspendWrapper = new SuspendWrapper(task, 2, receiver);
            // Registering the same callback again cancels the job it replaces, so each callback
            // has one job.
            Job cancellableJob = (Job) map.put(callback2, Launcher.launch(TaskBuilders.create(suspendWrapper, null, 30), this.scheduler));
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
    }

    public final void post(final Object obj) {
        AssistantTaskLambda.launch(this, obj, this.scheduler, 34);
    }
}
