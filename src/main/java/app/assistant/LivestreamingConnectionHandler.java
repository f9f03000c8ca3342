/*
 * Connection handler for the livestreaming service, built with the livestreaming converter and a
 * remote state listener bound to this handler. It holds three mutable state flows: a status that
 * starts at NotStreaming, and streaming and paused flags that both start false. Each flow is also
 * exposed through a read-only StateFlow field that points at the same object. It also holds an
 * atomic counter and a HashMap.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.metacam.client.handlers.LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener;
import com.lorletix.metacam.ipc.LivestreamingStatus;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LivestreamingConnectionHandler extends ConnectionHandler {
    public final LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener listener;
    public final AtomicInteger counter;
    public final HashMap cache;
    public final MutableStateFlow statusState;
    public final MutableStateFlow streamingState;
    public final StateFlow status;
    public final StateFlow isStreamingState;
    public final MutableStateFlow pausedState;
    public final StateFlow isPausedState;

    public LivestreamingConnectionHandler(Context context, Executor executor) {
        super(context, executor, LivestreamingBinderConverter.INSTANCE);
        // The listener gets this handler so remote state changes can reach these flows;
        // ConnectionListener2 registers it on each connect.
        this.listener = new LivestreamingServiceConnectionHandler$MetaCamLivestreamStateListener(this);
        LivestreamingStatus defaultValue = LivestreamingStatus.NotStreaming;
        // A null default would be stored as the flow's null marker. The constant used here means the
        // state starts at NotStreaming.
        this.statusState = StateFlowKt.MutableStateFlow(defaultValue);
        boolean localBoolean = false;
        this.streamingState = StateFlowKt.MutableStateFlow(localBoolean);
        // Streaming and paused are separate flows that start from the same false value; setting
        // one does not change the other.
        this.pausedState = StateFlowKt.MutableStateFlow(localBoolean);
        this.counter = SimpleFactories.newAtomicInteger();
        this.cache = ObjectFactories.newHashMap();
        // Each read-only view is the same instance as its mutable flow, so collectors see every
        // value set through the mutable field.
        this.status = this.statusState;
        this.isStreamingState = this.streamingState;
        this.isPausedState = this.pausedState;
    }
}
