/*
 * Abstract parent for this destination's states. Every constructor reaches the root class's int
 * constructor, and the marker and int arguments are ignored.
 */
package com.lorletix.metacam.ipc;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LivestreamingDestination$Youtube extends LivestreamingDestination {
    public LivestreamingDestination$Youtube() {
        super(0);
    }

    public LivestreamingDestination$Youtube(DefaultConstructorMarker marker) {
        this();
    }

    public LivestreamingDestination$Youtube(int unused) {
        super(0);
    }
}
