/*
 * Receives incoming message payloads together with their metadata.
 */
package com.meta.air.connection;

import app.AirMessageMetadata;

import java.nio.ByteBuffer;

public interface AirConnectionListener {
    void onData(ByteBuffer data, AirMessageMetadata metadata);
}
