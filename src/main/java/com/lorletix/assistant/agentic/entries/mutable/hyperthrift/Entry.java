/*
 * Final HyperThriftBase subclass with no fields; its int argument is unused.
 */
package com.lorletix.assistant.agentic.entries.mutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class Entry extends HyperThriftBase {
    public Entry() {}

    public Entry(int i) {}
}
