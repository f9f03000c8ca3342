package app.assistant;

import android.content.Context;

import com.facebook.xanalytics.XAnalyticsAdapterHolder;
import com.lorletix.realtimeinfra.dgw.DgwMnsClientConfig;
import com.lorletix.realtimeinfra.mns.MnsHttpClientOptions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the app context and wires config, logging, analytics and network monitoring together.
 */
public final class RealtimeInfraConfig {
    public final Context appContext;
    public final ConcurrentHashMap configValueProviders;
    public final ConnectionObserver observer;
    public final Lazy2 configProvider;
    public final DeviceLifecycleManager networkMonitor;
    public final Lazy2 options;
    public final AnalyticsLogSink streamLogger;
    public final XAnalyticsAdapterHolder analyticsHolder;
    public final Lazy2 clientOptionsProvider;

    public RealtimeInfraConfig(Context appContext) {
        this.appContext = appContext;
        configValueProviders = ObjectFactories.newConcurrentHashMap();
        observer = new ConnectionObserver();
        // Lazy values are resolved through the dispatched lambda with the given id.
        configProvider = Preconditions2.lazy(new DispatchedLambda(this, 41));
        networkMonitor = new DeviceLifecycleManager(appContext);
        // Resolved only on first access, like configProvider.
        options = Preconditions2.lazy(new DispatchedLambda(this, 43));
        streamLogger = new RequestStreamLogger(this);
        // streamLogger must already be assigned here, because the provider receives it.
        LoggingAnalyticsAdapter analyticsProvider = new LoggingAnalyticsAdapter(appContext, streamLogger);
        analyticsHolder = new XAnalyticsAdapterHolder(analyticsProvider);
        clientOptionsProvider = Preconditions2.lazy(new DispatchedLambda(this, 42));
        // Registered last, so the observer is attached only after every field above is set.
        networkMonitor.addObserver(observer);
    }

    /**
     * Forces the lazy configProvider. The cast throws ClassCastException if its lambda yields
     * another type.
     */
    public static final DeviceConfigClient getConfig(RealtimeInfraConfig realtimeInfraConfig) {
        Object value = realtimeInfraConfig.configProvider.getValue();
        return (DeviceConfigClient) value;
    }

    /**
     * Builds a fresh config on every call, so values read now reflect the current config.
     */
    public static final DgwMnsClientConfig buildDgwConfig(RealtimeInfraConfig realtimeInfraConfig) {
        DgwMnsClientConfig config = new DgwMnsClientConfig();
        // The long is narrowed to int. Values outside int range wrap, e.g. 4294967297L becomes 1.
        config.streamGroupTrafficTracingSamplingRate = (int) ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_STREAM_GROUP_TRAFFIC_TRACING_SAMPLING_RATE);
        config.requestResponseEnableDtorSendFailure = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_REQUEST_RESPONSE_ENABLE_DTOR_SEND_FAILURE);
        config.requestResponseEnableTimeoutDoubleWeakRef = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_REQUEST_RESPONSE_ENABLE_TIMEOUT_DOUBLE_WEAK_REF);
        config.streamIdleTimeoutMs = ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_STREAM_IDLE_TIMEOUT_MS);
        config.connectivityEnablePingInBackground = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_ENABLE_PING_IN_BACKGROUND);
        config.connectivityPingIntervalMs = ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_PING_INTERVAL_MS);
        config.connectivityEnableLogging = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_ENABLE_LOGGING);
        config.connectivityDisablePingWhileNoActiveStream = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_DISABLE_PING_WHILE_NO_ACTIVE_STREAM);
        config.connectivityPingTrafficTracingSamplingRate = (int) ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_PING_TRAFFIC_TRACING_SAMPLING_RATE);
        config.connectivityInitAppStateAsBackground = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_INIT_APP_STATE_AS_BACKGROUND);
        config.connectivityIgnoreOnNetworkDisconnectedSignalForPing = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_CONNECTIVITY_IGNORE_ON_NETWORK_DISCONNECTED_SIGNAL_FOR_PING);
        // Read through getString with the key's value rather than ConfigValues, so this field
        // stays a string.
        config.responseCompression = getConfig(realtimeInfraConfig)
                .getString(RealtimeConfigKeys.DGW_RESPONSE_COMPRESSION.getValue());
        config.metricsContextEnableAggregatedMetrics = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_METRICS_CONTEXT_ENABLE_AGGREGATED_METRICS);
        config.metricsContextFlushInterval = ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_METRICS_CONTEXT_FLUSH_INTERVAL);
        config.metricsContextEnableXanalytics = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_METRICS_CONTEXT_ENABLE_XANALYTICS);
        config.enableHTTP3 = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_ENABLE_HTTP_3);
        config.streamGroupPingPeriodSeconds = ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_STREAM_GROUP_PING_PERIOD_SECONDS);
        config.streamGroupPingTimeoutSeconds = ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_STREAM_GROUP_PING_TIMEOUT_SECONDS);
        config.disableCancellationForTigonRequests = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_DISABLE_CANCELLATION_FOR_TIGON_REQUESTS);
        config.useStreamGroupsForConnectivity = ConfigValues.getBoolean(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.DGW_USE_STREAMGROUPS_FOR_CONNECTIVITY);
        return config;
    }

    /**
     * Every call re-reads the four settings. Nothing is cached in this object.
     */
    public static final MnsHttpClientOptions buildHttpClientOptions(RealtimeInfraConfig realtimeInfraConfig) {
        boolean quicEnabled = ConfigValues.getBoolean(getConfig(realtimeInfraConfig), RealtimeConfigKeys.QUIC_ENABLED);
        // Narrowed to int like the other second counts here. Out-of-range longs wrap.
        int quicIdleTimeoutSec = (int) ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.QUIC_IDLE_TIMEOUT_SEC);
        int quicKeepAliveTimeoutSec = (int) ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.QUIC_KEEP_ALIVE_TIMEOUT_SEC);
        int http2PingIntervalSeconds = (int) ConfigValues.getLong(getConfig(realtimeInfraConfig),
                RealtimeConfigKeys.HTTP2_PING_INTERVAL_SECONDS);
        // The constructor order differs from the read order: ping interval, idle timeout, enabled
        // flag, keep-alive. Swapping the two second counts would still compile.
        return new MnsHttpClientOptions(http2PingIntervalSeconds, quicIdleTimeoutSec, quicEnabled, quicKeepAliveTimeoutSec);
    }
}
