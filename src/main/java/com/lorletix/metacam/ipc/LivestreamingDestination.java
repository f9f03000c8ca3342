package com.lorletix.metacam.ipc;

import shared.DestinationMarker;

import android.os.Parcelable;

public abstract class LivestreamingDestination implements Parcelable {
    public LivestreamingDestination() {
        super();
    }

    public LivestreamingDestination(DestinationMarker marker) {
        this();
    }

    public abstract boolean isConnecting();

    public LivestreamingDestination(int unused) {
        super();
    }
}
