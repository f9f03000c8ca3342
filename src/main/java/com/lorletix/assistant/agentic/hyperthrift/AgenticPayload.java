/*
 * Final HyperThriftBase subclass with no own fields; the int constructor ignores its value.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class AgenticPayload extends HyperThriftBase {
    public AgenticPayload() {}

    public AgenticPayload(int i) {}
}
