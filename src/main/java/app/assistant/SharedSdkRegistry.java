package app.assistant;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistant's shared speaker for client apps: a SpeakMessage (MessageArgs) is spoken through
 * one lazily made player, a cancel stops it, and the apps subscribed to SpeakingStateMessage hear
 * each change of the speaking state. Its bus handlers are CallbackAdapter kinds 15 (subscribe),
 * 19 (unsubscribe), 17 (speak) and 18 (stop).
 */
public final class SharedSdkRegistry {
    public final Handler handler;
    public final ViewerContextProvider viewerContextProvider;
    public final MessageBus messageBus = MessageBus.instance;
    public final MessageBus subscriptions = messageBus;
    public final List speakingSubscribers = new ArrayList();
    public AudioRecordingController audioPlayer;
    public SpeechState state = SpeechState.UNKNOWN;

    public final Callback2 eventStartHandler = new CallbackAdapter(this, 15);
    public final Callback2 eventEndHandler = new CallbackAdapter(this, 19);
    public final Callback2 speechRequestHandler = new CallbackAdapter(this, 17);
    public final Callback2 speechEndHandler = new CallbackAdapter(this, 18);

    public SharedSdkRegistry(Handler handler, ViewerContextProvider viewerContextProvider) {
        this.handler = handler;
        this.viewerContextProvider = viewerContextProvider;
        messageBus.register(eventStartHandler, OwnerRefA.class);
        messageBus.register(eventEndHandler, OwnerRefB.class);
        messageBus.register(speechRequestHandler, MessageArgs.class);
        messageBus.register(speechEndHandler, CancelEvent.class);
    }

    /** Moves the speaker to state and tells the SpeakingStateMessage subscribers. */
    public static void transition(SpeechState state, SharedSdkRegistry registry) {
        registry.state = state;
        Bundle bundle = ObjectFactories.newBundle();
        bundle.putString("speakingState", state.name());
        BundleHolder.deliver(bundle, registry.messageBus, "SpeakingStateMessage", new ArrayList(registry.speakingSubscribers));
    }
}
