/* Stand-in for outside code (com.lorletix.realtimeinfra.mns.MnsHttpClientOptions): not available from a served package. */
package com.lorletix.realtimeinfra.mns;

/** Transport settings of the MNS HTTP client. */
public class MnsHttpClientOptions {
    public final int http2PingIntervalSeconds;
    public final int quicIdleTimeoutSec;
    public final boolean quicEnabled;
    public final int quicKeepAliveTimeoutSec;

    public MnsHttpClientOptions(int http2PingIntervalSeconds, int quicIdleTimeoutSec, boolean quicEnabled, int quicKeepAliveTimeoutSec) {
        this.http2PingIntervalSeconds = http2PingIntervalSeconds;
        this.quicIdleTimeoutSec = quicIdleTimeoutSec;
        this.quicEnabled = quicEnabled;
        this.quicKeepAliveTimeoutSec = quicKeepAliveTimeoutSec;
    }
}
