/*
 * Passes its twelve arguments unchanged to DgwMnsRequestStreamClient.initHybrid and returns the
 * HybridData that call produces; the class holds no state of its own.
 */
package app.assistant;

import com.facebook.jni.HybridData;
import com.facebook.realtime.common.appstate.AppStateGetter;
import com.facebook.realtime.common.appstate.AppStateSyncer;
import com.facebook.realtime.common.streamid.RSStreamIdProvider;
import com.facebook.realtime.requeststream.client.SandboxConfigSource;
import com.facebook.xanalytics.XAnalyticsHolder;
import com.lorletix.realtimeinfra.dgw.DgwMnsClient;
import com.lorletix.realtimeinfra.dgw.DgwMnsRequestOptions;
import com.lorletix.realtimeinfra.requeststream.dgw.DgwMnsRequestStreamClient;
import com.lorletix.realtimeinfra.requeststream.dgw.RequestStreamClientOptions;

import java.util.concurrent.ScheduledExecutorService;

public final class DgwMnsStreamClientBridge {
    public DgwMnsStreamClientBridge() {}

    /**
     * tableName, endpointKey and deviceId are adjacent Strings passed by position, so swapping two
     * still compiles but changes what initHybrid receives; every argument goes through in the same
     * order it is declared here.
     */
    private final HybridData initHybrid(final DgwMnsClient dgwMnsClient, final ScheduledExecutorService scheduledExecutorService, final AppStateGetter appStateGetter, final AppStateSyncer appStateSyncer, final XAnalyticsHolder xAnalyticsHolder, final RSStreamIdProvider rsStreamIdProvider, final String tableName, final String endpointKey, final String deviceId, final RequestStreamClientOptions streamClientOptions, final DgwMnsRequestOptions requestOptions, final SandboxConfigSource sandboxConfigSource) {
        return DgwMnsRequestStreamClient.initHybrid(dgwMnsClient, scheduledExecutorService, appStateGetter, appStateSyncer, xAnalyticsHolder, rsStreamIdProvider, tableName, endpointKey, deviceId, streamClientOptions, requestOptions, sandboxConfigSource);
    }

    /**
     * The int argument is ignored, so this constructor behaves exactly like the no-argument one.
     */
    public DgwMnsStreamClientBridge(int i) {}
}
