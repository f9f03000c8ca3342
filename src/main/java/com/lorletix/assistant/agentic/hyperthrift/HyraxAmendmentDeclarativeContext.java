/*
 * Final HyperThriftBase subclass with no fields; both constructors add nothing, and the int
 * argument goes unused.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class HyraxAmendmentDeclarativeContext extends HyperThriftBase {
    public HyraxAmendmentDeclarativeContext() {}

    public HyraxAmendmentDeclarativeContext(int i) {}
}
