package app.assistant;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * The assistant's message bus: subscribers (Callback2 handles) per message class, held weakly
 * (SuspendBlock 27 subscribes, 28 unsubscribes). post hands a message to the subscribers of its
 * own class, in no set order; after shutdown nothing is delivered.
 */
public final class Registry {
    private static volatile Registry shared;

    /** The process-wide bus. */
    public static final Provider<Registry> provider = () -> {
        Registry bus = shared;
        if (bus == null) {
            synchronized (Registry.class) {
                bus = shared;
                if (bus == null) {
                    bus = new Registry();
                    shared = bus;
                }
            }
        }
        return bus;
    };

    public final AtomicBoolean isShutdown = new AtomicBoolean(false);
    /** Message class to the set of its subscribers. */
    public final Map subscribers = new ConcurrentHashMap();

    public void post(Object message) {
        if (isShutdown.get()) {
            Logger2.logDebugMessage("AssistantMessageBus", "Not posting, shutdown");
            return;
        }
        Set set = (Set) subscribers.get(message.getClass());
        if (set == null) {
            return;
        }
        for (Object target : new ArrayList(set)) {
            ((Callback2) target).function.invoke(message);
        }
    }
}
