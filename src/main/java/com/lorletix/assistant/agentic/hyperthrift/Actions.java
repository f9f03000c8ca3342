/*
 * Final HyperThriftBase subtype with no fields; the int constructor ignores its argument.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class Actions extends HyperThriftBase {
    public Actions() {}

    public Actions(int i) {}
}
