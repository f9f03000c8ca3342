package app.assistant;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The device-config subscriptions of one client: listeners added to subscribeState hear the
 * client's parameter changes through listener.
 */
public final class SubscriptionRegistry {
    private static final Map<DeviceConfigClient, SubscriptionRegistry> REGISTRIES = new WeakHashMap<>();

    public final SubscribeState subscribeState = new SubscribeState();
    public final SubscribeStateListener listener = new SubscribeStateListener(subscribeState);

    /** The registry of client, made on first use. */
    public static synchronized SubscriptionRegistry of(DeviceConfigClient client) {
        SubscriptionRegistry registry = REGISTRIES.get(client);
        if (registry == null) {
            registry = new SubscriptionRegistry();
            REGISTRIES.put(client, registry);
        }
        return registry;
    }

    public void subscribe(SubscribeListener subscriber) {
        subscribeState.add(subscriber);
    }
}
