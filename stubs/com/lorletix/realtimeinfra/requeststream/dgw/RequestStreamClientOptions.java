/* Stand-in for outside code (com.lorletix.realtimeinfra.requeststream.dgw.RequestStreamClientOptions): not available from a served package. */
package com.lorletix.realtimeinfra.requeststream.dgw;

import java.util.Objects;

/** Options of a request-stream client; equal options mean a client can be shared. */
public class RequestStreamClientOptions {
    public final String isolationFeatures;
    public final int e2eLoggingSampleRate;
    public final long ackTimeout;
    public final boolean longTailRollout;
    public final boolean respondToDrainingEvents;

    public RequestStreamClientOptions(String isolationFeatures, int e2eLoggingSampleRate, long ackTimeout, boolean longTailRollout, boolean respondToDrainingEvents) {
        this.isolationFeatures = isolationFeatures;
        this.e2eLoggingSampleRate = e2eLoggingSampleRate;
        this.ackTimeout = ackTimeout;
        this.longTailRollout = longTailRollout;
        this.respondToDrainingEvents = respondToDrainingEvents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestStreamClientOptions)) {
            return false;
        }
        RequestStreamClientOptions o = (RequestStreamClientOptions) other;
        return Objects.equals(isolationFeatures, o.isolationFeatures) && e2eLoggingSampleRate == o.e2eLoggingSampleRate
                && ackTimeout == o.ackTimeout && longTailRollout == o.longTailRollout
                && respondToDrainingEvents == o.respondToDrainingEvents;
    }

    @Override
    public int hashCode() {
        return Objects.hash(isolationFeatures, e2eLoggingSampleRate, ackTimeout, longTailRollout, respondToDrainingEvents);
    }

    @Override
    public String toString() {
        return "RequestStreamClientOptions(isolationFeatures=" + isolationFeatures + ", e2eLoggingSampleRate="
                + e2eLoggingSampleRate + ", ackTimeout=" + ackTimeout + ", longTailRollout=" + longTailRollout
                + ", respondToDrainingEvents=" + respondToDrainingEvents + ")";
    }
}
