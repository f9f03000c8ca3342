/*
 * Root of the livestreaming destination types: a Parcelable whose subclasses report through
 * isConnecting whether they are still connecting. Its constructors ignore their marker and int
 * arguments.
 */
package com.lorletix.metacam.ipc;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcelable;

public abstract class LivestreamingDestination implements Parcelable {
    public LivestreamingDestination() {
        super();
    }

    public LivestreamingDestination(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Connecting subclasses answer from a static true; streaming subclasses answer from a
     * per-instance field that defaults to false.
     */
    public abstract boolean isConnecting();

    public LivestreamingDestination(int unused) {
        super();
    }
}
