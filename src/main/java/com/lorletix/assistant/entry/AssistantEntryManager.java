package com.lorletix.assistant.entry;

import android.os.Bundle;

import app.assistant.ArgsCreator;
import app.assistant.BundleHolder;
import app.assistant.Callback2;
import app.assistant.CallbackAdapter;
import app.assistant.LoggerFacade;
import app.assistant.MessageBus;
import app.assistant.MessageFactory;
import app.assistant.OwnerRefA;
import app.assistant.OwnerRefB;
import app.assistant.OwnerRefC;
import app.assistant.Preconditions2;
import app.assistant.SelfReference;
import app.assistant.SubscriberEntry;

import com.lorletix.assistant.api.IOculusAssistantService$Stub;
import com.lorletix.assistant.api.IOculusAssistantSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IOculusAssistantService binder: client apps subscribe to message types (query, which returns
 * the subscription key), unsubscribe (send with the type and the key) and post messages
 * (sendBundle with the type and the message's Bundle) to the assistant's components on the
 * message bus. Until the assistant client platform is ready (SelfReference), subscriptions and
 * messages are kept and then handed on in that order. The subscribers get their onActivated
 * (onMessage) and message (onEvent) callbacks through the bus handlers, CallbackAdapter kinds 12
 * and 13; kind 14 flushes what was kept.
 */
public final class AssistantEntryManager extends IOculusAssistantService$Stub {
    public final Object lock = new Object();
    public final Map subscribers = Collections.synchronizedMap(new LinkedHashMap());
    public final Map pendingSubscribers = new LinkedHashMap();
    public final List pendingMessages = new ArrayList();
    public boolean ready;
    public MessageBus assistantMessageBus;
    public final MessageFactory messageFactory = new MessageFactory();

    /** A component activated a subscription: the subscriber's onActivated. */
    public final Callback2 subscriberLeftSubscriber = new CallbackAdapter(this, 12);
    /** A message for subscribers: each one's onMessage. */
    public final Callback2 subscriberCallbackSubscriber = new CallbackAdapter(this, 13);
    /** The assistant client platform is ready: kept subscriptions and messages go out. */
    public final Callback2 acpReadySubscriber = new CallbackAdapter(this, 14);

    public AssistantEntryManager() {
        this(MessageBus.instance);
    }

    public AssistantEntryManager(MessageBus bus) {
        this.assistantMessageBus = bus;
        bus.register(subscriberLeftSubscriber, OwnerRefC.class);
        bus.register(subscriberCallbackSubscriber, BundleHolder.class);
        bus.register(acpReadySubscriber, SelfReference.class);
    }

    /** Subscribes subscriber to messages of type event and returns the subscription's key. */
    @Override
    public String query(IOculusAssistantSubscriber subscriber, String event) {
        Preconditions2.checkElementAt(event, 1, subscriber);
        String key = Preconditions2.newKey();
        SubscriberEntry entry = new SubscriberEntry(event, key, subscriber);
        LoggerFacade.logDebugFormat2(event, key, "AssistantEntryManager", "Subscribing to %s with key %s");
        synchronized (lock) {
            subscribers.put(key, entry);
            if (ready) {
                assistantMessageBus.post(new OwnerRefA(entry));
            } else {
                pendingSubscribers.put(key, entry);
            }
        }
        return key;
    }

    /** Ends the subscription key to messages of type; an unknown key is only logged. */
    @Override
    public void send(String type, String key) {
        synchronized (lock) {
            SubscriberEntry entry = (SubscriberEntry) subscribers.remove(key);
            if (entry == null) {
                LoggerFacade.logErrorFormat("AssistantEntryManager",
                        "Got unsubscribe message for unknown key: %s messageType: %s", key, type);
                return;
            }
            if (pendingSubscribers.remove(key) == null) {
                assistantMessageBus.post(new OwnerRefB(entry));
            }
        }
    }

    /** Decodes a message of type from bundle and posts it, or keeps it until ready. */
    @Override
    public void sendBundle(String type, Bundle bundle) {
        Class<? extends ArgsCreator> decoderClass = messageFactory.messageClasses.get(type);
        if (decoderClass == null || bundle == null) {
            LoggerFacade.logErrorFormat("MessageFactory", "Invalid message received: %s", type);
            return;
        }
        Object message;
        try {
            message = decoderClass.newInstance().fromBundle(bundle);
        } catch (ReflectiveOperationException | RuntimeException e) {
            LoggerFacade.logErrorFormatThrowable("MessageFactory", "Failed unmarshaling: %s", e, type);
            return;
        }
        synchronized (lock) {
            if (ready) {
                assistantMessageBus.post(message);
            } else {
                pendingMessages.add(message);
            }
        }
    }
}
