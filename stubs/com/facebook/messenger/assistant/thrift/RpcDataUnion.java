/* Stand-in for outside code (com.facebook.messenger.assistant.thrift.RpcDataUnion, a generated Thrift union of the assistant RPC messages): not available from a served package. */
package com.facebook.messenger.assistant.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

/** Thrift union; its field values are held by HyperThriftBase, not here. */
public final class RpcDataUnion extends HyperThriftBase {
    public RpcDataUnion() {
    }

    public RpcDataUnion(int i) {
    }
}
