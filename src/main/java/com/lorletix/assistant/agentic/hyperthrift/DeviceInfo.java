/*
 * Final HyperThriftBase subclass with no fields; its int constructor ignores the argument.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class DeviceInfo extends HyperThriftBase {
    public DeviceInfo() {}

    public DeviceInfo(int i) {}
}
