/*
 * Final HyperThriftBase subclass with no fields; both constructors add nothing, and the int one
 * ignores its value.
 */
package com.lorletix.assistant.agentic.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class GarvoriaDeviceThemeContext extends HyperThriftBase {
    public GarvoriaDeviceThemeContext() {}

    public GarvoriaDeviceThemeContext(int i) {}
}
