/*
 * Final HyperThriftBase subclass with no fields; the int parameter goes unused.
 */
package com.lorletix.assistant.agentic.entries.mutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class Toggle extends HyperThriftBase {
    public Toggle() {}

    public Toggle(int i) {}
}
