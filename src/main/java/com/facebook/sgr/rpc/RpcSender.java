package com.facebook.sgr.rpc;

import java.nio.ByteBuffer;

/**
 * RpcSender is the interface used to send all RPC messages.
 * Messages are sent as ByteBuffers.
 */
public interface RpcSender {
    /**
     * Proxy and Rpc pass one serialized RpcData per call and catch anything thrown.
     */
    void send(ByteBuffer message);
}
