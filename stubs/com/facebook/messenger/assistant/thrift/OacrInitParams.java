/* Stand-in for outside code (com.facebook.messenger.assistant.thrift.OacrInitParams, a generated Thrift struct of the assistant messages): not available from a served package. */
package com.facebook.messenger.assistant.thrift;

import com.facebook.hyperthrift.HyperThriftBase;

/** Thrift struct; its field values are held by HyperThriftBase, not here. */
public final class OacrInitParams extends HyperThriftBase {
    public OacrInitParams() {
    }

    public OacrInitParams(int i) {
    }
}
