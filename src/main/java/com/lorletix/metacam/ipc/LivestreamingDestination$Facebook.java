package com.lorletix.metacam.ipc;

import shared.DestinationMarker;

public abstract class LivestreamingDestination$Facebook extends LivestreamingDestination {
    public LivestreamingDestination$Facebook() {
        super(0);
    }

    public LivestreamingDestination$Facebook(DestinationMarker marker) {
        this();
    }

    public LivestreamingDestination$Facebook(int unused) {
        super(0);
    }
}
