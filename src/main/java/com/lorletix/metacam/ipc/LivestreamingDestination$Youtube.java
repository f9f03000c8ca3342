package com.lorletix.metacam.ipc;

import shared.DestinationMarker;

public abstract class LivestreamingDestination$Youtube extends LivestreamingDestination {
    public LivestreamingDestination$Youtube() {
        super(0);
    }

    public LivestreamingDestination$Youtube(DestinationMarker marker) {
        this();
    }

    public LivestreamingDestination$Youtube(int unused) {
        super(0);
    }
}
