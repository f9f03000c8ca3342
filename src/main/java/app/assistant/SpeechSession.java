package app.assistant;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Text to speech for client apps: each TTSSpeechMessage (SpeechRequest) is spoken, or its audio is
 * returned when the request asks for it; the apps subscribed to TTSSpeechStateMessage hear the
 * speech state, and those subscribed to TTSSpeechAudioMessage get the audio. Its bus handlers are
 * CallbackAdapter kinds 20 (subscribe), 23 (unsubscribe), 21 (speak) and 22 (stop).
 */
public final class SpeechSession {
    public final Handler handler;
    public final ViewerContextProvider viewerContextProvider;
    public final MessageBus messageBus = MessageBus.instance;
    public final MessageBus subscriptions = messageBus;
    public final List stateSubscribers = new ArrayList();
    public final List audioSubscribers = new ArrayList();
    public AudioRecordingController audioPlayer;
    public SpeechState state = SpeechState.UNKNOWN;

    public final Callback2 eventStartHandler = new CallbackAdapter(this, 20);
    public final Callback2 eventEndHandler = new CallbackAdapter(this, 23);
    public final Callback2 speechRequestHandler = new CallbackAdapter(this, 21);
    public final Callback2 cancelHandler = new CallbackAdapter(this, 22);

    public SpeechSession(Handler handler, ViewerContextProvider viewerContextProvider) {
        this.handler = handler;
        this.viewerContextProvider = viewerContextProvider;
        messageBus.register(eventStartHandler, OwnerRefA.class);
        messageBus.register(eventEndHandler, OwnerRefB.class);
        messageBus.register(speechRequestHandler, SpeechRequest.class);
        messageBus.register(cancelHandler, CancelEvent.class);
    }

    /** Moves the session to state and tells the TTSSpeechStateMessage subscribers. */
    public static void transition(SpeechState state, SpeechSession session) {
        session.state = state;
        Bundle bundle = ObjectFactories.newBundle();
        bundle.putString("speechState", state.name());
        BundleHolder.deliver(bundle, session.messageBus, "TTSSpeechStateMessage", new ArrayList(session.stateSubscribers));
    }
}
