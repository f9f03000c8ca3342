/*
 * Final HyperThriftBase subtype with no own state; the int constructor ignores its value.
 */
package com.lorletix.assistant.agentic.entries.mutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class SimpleString extends HyperThriftBase {
    public SimpleString() {}

    public SimpleString(int i) {}
}
