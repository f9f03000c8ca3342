package app.assistant;

import com.facebook.assistant.sdk.app.aidl.IAssistantSubscriber$Stub$Proxy;
import com.lorletix.assistant.api.IOculusAssistantSubscriber;

/**
 * One subscription of a client app to a message type: the key it was given, the message type
 * (name), and the client's callback, which is an IOculusAssistantSubscriber for a subscription made
 * through IOculusAssistantService, or the IAssistantSubscriber proxy for one made through
 * IAssistantService. Entries compare by identity.
 */
public final class SubscriberEntry {
    public String key;
    public String name;
    public IOculusAssistantSubscriber subscriber;
    public IAssistantSubscriber$Stub$Proxy proxy;

    public SubscriberEntry() {
    }

    public SubscriberEntry(String name, String key, IOculusAssistantSubscriber subscriber) {
        this.name = name;
        this.key = key;
        this.subscriber = subscriber;
    }
}
