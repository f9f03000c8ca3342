/*
 * HyperThrift message type with no fields; both constructors, including the int one, are empty.
 */
package com.lorletix.assistant.hyrax.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class HyraxAmendmentNewInteraction extends HyperThriftBase {
    public HyraxAmendmentNewInteraction() {
    }

    public HyraxAmendmentNewInteraction(int i) {
    }
}
