/*
 * Final HyperThriftBase subclass with no fields; the int constructor discards its argument unread.
 */
package com.lorletix.assistant.agentic.entries.mutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class BoundedInt extends HyperThriftBase {
    public BoundedInt() {}

    public BoundedInt(int i) {}
}
