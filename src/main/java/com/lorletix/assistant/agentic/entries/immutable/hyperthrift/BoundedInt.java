/*
 * Final HyperThriftBase subclass without fields; the int constructor's argument is never read.
 */
package com.lorletix.assistant.agentic.entries.immutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class BoundedInt extends HyperThriftBase {
    public BoundedInt() {}

    public BoundedInt(int i) {}
}
