/*
 * Final HyperThriftBase subclass with no fields; the constructor taking an int ignores it.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class HyraxAmendmentAck extends HyperThriftBase {
    public HyraxAmendmentAck() {}

    public HyraxAmendmentAck(int i) {}
}
