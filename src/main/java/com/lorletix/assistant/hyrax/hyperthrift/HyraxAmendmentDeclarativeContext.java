/*
 * HyperThrift message type with no fields; both constructors, including the int one, are empty.
 */
package com.lorletix.assistant.hyrax.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class HyraxAmendmentDeclarativeContext extends HyperThriftBase {
    public HyraxAmendmentDeclarativeContext() {
    }

    public HyraxAmendmentDeclarativeContext(int i) {
    }
}
