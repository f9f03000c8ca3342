/* Stand-in for com.lorletix.realtimeinfra.requeststream.dgw.DgwMnsRequestStreamClient (the native request-stream client over the gateway): it keeps what it was made with and the streams it opened; nothing reaches a server, so no stream hears back. */
package com.lorletix.realtimeinfra.requeststream.dgw;

import com.facebook.jni.HybridData;
import com.facebook.realtime.common.appstate.AppStateGetter;
import com.facebook.realtime.common.appstate.AppStateSyncer;
import com.facebook.realtime.common.streamid.RSStreamIdProvider;
import com.facebook.realtime.requeststream.client.SandboxConfigSource;
import com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler;
import com.facebook.realtime.requeststream.streamref.NativeStream;
import com.facebook.xanalytics.XAnalyticsHolder;
import com.lorletix.realtimeinfra.dgw.DgwMnsClient;
import com.lorletix.realtimeinfra.dgw.DgwMnsRequestOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Opens request streams for one user and token over a gateway client. */
public class DgwMnsRequestStreamClient {
    public static final Companion Companion = new Companion();

    /** The class's companion (its static side in the library). */
    public static final class Companion {
        private Companion() {
        }
    }

    public final DgwMnsClient mnsClient;
    public final String userId;
    public final String accessToken;
    public final String authType;
    public final RequestStreamClientOptions options;
    public final DgwMnsRequestOptions requestOptions;
    /** Every stream opened, with the handler it reports to. */
    public final List<NativeStream> streams = new CopyOnWriteArrayList<>();
    public final List<StreamEventHandler> handlers = new CopyOnWriteArrayList<>();

    public DgwMnsRequestStreamClient(DgwMnsClient mnsClient, ScheduledExecutorService executor, AppStateGetter appStateGetter, AppStateSyncer appStateSyncer, XAnalyticsHolder analytics, RSStreamIdProvider streamIdProvider, String userId, String accessToken, String authType, RequestStreamClientOptions options, DgwMnsRequestOptions requestOptions, SandboxConfigSource sandboxConfig) {
        this.mnsClient = mnsClient;
        this.userId = userId;
        this.accessToken = accessToken;
        this.authType = authType;
        this.options = options;
        this.requestOptions = requestOptions;
    }

    /** Throws UnsatisfiedLinkError while the native library is not loaded. */
    public static native HybridData initHybrid(DgwMnsClient dgwMnsClient, ScheduledExecutorService scheduledExecutorService, AppStateGetter appStateGetter, AppStateSyncer appStateSyncer, XAnalyticsHolder xAnalyticsHolder, RSStreamIdProvider rsStreamIdProvider, String tableName, String endpointKey, String deviceId, RequestStreamClientOptions streamClientOptions, DgwMnsRequestOptions requestOptions, SandboxConfigSource sandboxConfigSource);

    /** Opens a stream with its header and first payload; handler hears it on callbackExecutor. */
    public NativeStream createStream(String header, byte[] payload, StreamEventHandler handler, Executor callbackExecutor, int flags) {
        NativeStream stream = new NativeStream(header, payload);
        streams.add(stream);
        handlers.add(handler);
        return stream;
    }
}
