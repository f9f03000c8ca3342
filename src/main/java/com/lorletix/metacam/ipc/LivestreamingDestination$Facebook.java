/*
 * Abstract parent for this destination's states. All three constructors end in the root class's
 * int constructor, and the marker and int arguments are ignored.
 */
package com.lorletix.metacam.ipc;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LivestreamingDestination$Facebook extends LivestreamingDestination {
    public LivestreamingDestination$Facebook() {
        super(0);
    }

    public LivestreamingDestination$Facebook(DefaultConstructorMarker marker) {
        this();
    }

    public LivestreamingDestination$Facebook(int unused) {
        super(0);
    }
}
