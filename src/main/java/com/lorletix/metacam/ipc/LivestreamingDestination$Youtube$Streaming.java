package com.lorletix.metacam.ipc;

import app.assistant.ParcelCreators;
import app.assistant.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Streaming state of this destination, with no payload of its own. Its parcel form is the same
 * single int 1 that the connecting state writes.
 */
public final class LivestreamingDestination$Youtube$Streaming extends LivestreamingDestination$Youtube {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(8);
    /**
     * Defaults to false and is not written to the parcel, so it is lost when the object crosses a
     * process boundary.
     */
    public boolean isConnecting;

    public LivestreamingDestination$Youtube$Streaming() {
        super(0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean isConnecting() {
        return this.isConnecting;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions2.checkNotNull(parcel, 0);
        parcel.writeInt(1);
    }

    public LivestreamingDestination$Youtube$Streaming(int unused) {
        super(0);
    }
}
