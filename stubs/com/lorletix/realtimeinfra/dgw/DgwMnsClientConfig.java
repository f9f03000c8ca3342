/* Stand-in for outside code (com.lorletix.realtimeinfra.dgw.DgwMnsClientConfig, the gateway client's settings): not available from a served package. */
package com.lorletix.realtimeinfra.dgw;

/** Settings of the gateway (DGW) client over MNS, filled field by field before the client is made. */
public class DgwMnsClientConfig {
    public int streamGroupTrafficTracingSamplingRate;
    public boolean requestResponseEnableDtorSendFailure;
    public boolean requestResponseEnableTimeoutDoubleWeakRef;
    public long streamIdleTimeoutMs;
    public boolean connectivityEnablePingInBackground;
    public long connectivityPingIntervalMs;
    public boolean connectivityEnableLogging;
    public boolean connectivityDisablePingWhileNoActiveStream;
    public int connectivityPingTrafficTracingSamplingRate;
    public boolean connectivityInitAppStateAsBackground;
    public boolean connectivityIgnoreOnNetworkDisconnectedSignalForPing;
    public String responseCompression;
    public boolean metricsContextEnableAggregatedMetrics;
    public long metricsContextFlushInterval;
    public boolean metricsContextEnableXanalytics;
    public boolean enableHTTP3;
    public long streamGroupPingPeriodSeconds;
    public long streamGroupPingTimeoutSeconds;
    public boolean disableCancellationForTigonRequests;
    public boolean useStreamGroupsForConnectivity;
}
