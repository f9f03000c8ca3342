/*
 * Pairs a server value mode with an optional timeout in milliseconds, built through the two static
 * factories and read back through its getters.
 */
package com.lorletix.deviceconfigclient;

import app.assistant.ServerValueMode;

public class MDCGetPolicy {
    public ServerValueMode mMode;
    /**
     * Null means no timeout, as set by withNoTimeout.
     */
    public Integer mTimeoutInMs;

    public MDCGetPolicy(
            ServerValueMode mode,
            Integer timeoutInMs) {
        this.mMode = mode;
        this.mTimeoutInMs = timeoutInMs;
    }

    public static MDCGetPolicy withNoTimeout(ServerValueMode mode) {
        return new MDCGetPolicy(mode, null);
    }

    public static MDCGetPolicy withTimeout(ServerValueMode mode, Integer timeoutInMs) {
        return new MDCGetPolicy(mode, timeoutInMs);
    }

    public ServerValueMode getMode() {
        return mMode;
    }

    public Integer getTimeoutInMs() {
        return mTimeoutInMs;
    }
}
