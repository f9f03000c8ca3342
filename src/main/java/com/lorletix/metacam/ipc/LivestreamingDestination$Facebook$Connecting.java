/*
 * Connecting state of this destination. It is a stateless singleton whose isConnecting always
 * returns the static true, and its parcel form is the single int 1.
 */
package com.lorletix.metacam.ipc;

import app.assistant.ParcelCreators;
import app.assistant.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class LivestreamingDestination$Facebook$Connecting extends LivestreamingDestination$Facebook {
    public static final boolean isConnecting;
    public static final LivestreamingDestination$Facebook$Connecting INSTANCE;
    public static final Parcelable.Creator CREATOR;

    static {
        isConnecting = true;
        // Built with the int constructor, which like the no-arg one only chains to the parent with
        // 0.
        INSTANCE = new LivestreamingDestination$Facebook$Connecting(0);
        CREATOR = new ParcelCreators(5);
    }

    public LivestreamingDestination$Facebook$Connecting() {
        super(0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean isConnecting() {
        return isConnecting;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions2.checkNotNull(parcel, 0);
        // The payload is a fixed marker int because the class has no instance fields to write.
        parcel.writeInt(1);
    }

    public LivestreamingDestination$Facebook$Connecting(int unused) {
        super(0);
    }
}
