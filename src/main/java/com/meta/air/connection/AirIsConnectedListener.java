/*
 * Receives connection status changes as a boolean flag.
 */
package com.meta.air.connection;

public interface AirIsConnectedListener {
    void isConnected(boolean connected);
}
