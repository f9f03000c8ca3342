/*
 * Final HyperThriftBase subclass with no fields; its int argument goes unused.
 */
package com.lorletix.assistant.agentic.entries.immutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class Entry extends HyperThriftBase {
    public Entry() {}

    public Entry(int i) {}
}
