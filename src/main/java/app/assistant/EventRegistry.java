package app.assistant;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Provider;

/**
 * The typeahead components' view of the assistant message bus (MessageBus.instance): listeners
 * subscribe by message class, and posted messages reach them on the bus's thread. A listener may be
 * a Callback2 (registered as it is) or a plain EventListener (registered through a Callback2 that
 * hands each message to its onEvent).
 */
public final class EventRegistry {
    /** The shared registry; get() on it gives the registry itself. */
    public static EventRegistry instance = new EventRegistry();
    public static final Provider<EventRegistry> holder = () -> instance;

    public final MessageBus bus = MessageBus.instance;
    private final Map<Object, Callback2> adapters = new WeakHashMap<>();

    public EventRegistry get() {
        return this;
    }

    public void subscribe(Object listener, Class messageClass) {
        bus.register(callbackFor(listener), messageClass);
    }

    public void unsubscribe(Object listener, Class messageClass) {
        Callback2 callback;
        synchronized (adapters) {
            callback = listener instanceof Callback2 ? (Callback2) listener : adapters.remove(listener);
        }
        if (callback != null) {
            bus.unregister(callback, messageClass);
        }
    }

    public void post(Object message) {
        bus.post(message);
    }

    /** Same as post. */
    public void publish(Object message) {
        post(message);
    }

    private Callback2 callbackFor(Object listener) {
        if (listener instanceof Callback2) {
            return (Callback2) listener;
        }
        EventListener eventListener = (EventListener) listener;
        synchronized (adapters) {
            Callback2 callback = adapters.get(listener);
            if (callback == null) {
                callback = new Callback2(null) {
                    @Override
                    public void deliver(MessageBus source, Object message) {
                        eventListener.onEvent(source, (ArgsSerializable) message);
                    }
                };
                adapters.put(listener, callback);
            }
            return callback;
        }
    }
}
