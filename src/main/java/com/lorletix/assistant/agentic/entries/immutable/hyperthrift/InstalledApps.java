/*
 * Final HyperThriftBase subtype with no fields; its constructors, including the int one, add
 * nothing.
 */
package com.lorletix.assistant.agentic.entries.immutable.hyperthrift;

import com.facebook.hyperthrift.HyperThriftBase;

public final class InstalledApps extends HyperThriftBase {
    public InstalledApps() {}

    public InstalledApps(int i) {}
}
