/*
 * Parcelable holding one path string, which defaults to empty, written between two helper calls
 * that bracket the fields.
 */
package com.lorletix.metacam.ipc;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFileStable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(6);
    /**
     * The callback handler moves the file at this path and skips the move when the path is null.
     */
    public String path;

    public ParcelableFileStable() {
        super();
        this.path = "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to the closing helper after the fields, so every
        // field write must stay between the two calls.
        int start = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.path);
        CommonUtils.writeSizePrefix(parcel, start);
    }
}
