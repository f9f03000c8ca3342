/*
 * Streaming state of this destination, carrying a feedback id given at construction. Only that id
 * is written to the parcel.
 */
package com.lorletix.metacam.ipc;

import app.assistant.ParcelCreators;
import app.assistant.Preconditions2;

import android.os.Parcel;
import android.os.Parcelable;

public final class LivestreamingDestination$Facebook$Streaming extends LivestreamingDestination$Facebook {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(6);
    /**
     * Defaults to false and is never written by writeToParcel, so a value set here does not
     * survive parcelling.
     */
    public boolean isConnecting;
    public final String feedbackId;

    public LivestreamingDestination$Facebook$Streaming(String feedbackId) {
        super(0);
        Preconditions2.checkNotNull(feedbackId, 0);
        this.feedbackId = feedbackId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getFeedbackId() {
        return this.feedbackId;
    }

    @Override
    public boolean isConnecting() {
        return this.isConnecting;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions2.checkNotNull(parcel, 0);
        // The id is the whole payload, so a creator that rebuilds this object must read exactly
        // one string.
        parcel.writeString(this.feedbackId);
    }
}
