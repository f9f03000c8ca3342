/*
 * Carries a request identifier, a package name and a millisecond timestamp between processes as an
 * Android Parcelable. writeToParcel writes the three fields in a fixed order, and the Parcel
 * constructor must read them back in that same order.
 */
package com.lorletix.appmanager.info.model;

import app.InstallerAcknowledgementCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallerAcknowledgement implements Parcelable {

    /**
     * Android finds this public static field by reflection when it rebuilds the object from a
     * Parcel, so it must keep this name.
     */
    public static final Creator CREATOR = new InstallerAcknowledgementCreator(5);

    public final String requestIdentifier;
    public final String packageName;
    public final long timestampMs;

    /**
     * The reads follow the write order (string, string, long), so reordering either side would put
     * values into the wrong fields.
     */
    public InstallerAcknowledgement(Parcel parcel) {
        this.requestIdentifier = parcel.readString();
        this.packageName = parcel.readString();
        this.timestampMs = parcel.readLong();
    }

    public InstallerAcknowledgement(
            String requestIdentifier, String packageName, long timestampMs) {
        this.requestIdentifier = requestIdentifier;
        // A null package name is replaced with an empty string, but a null request identifier is
        // kept as given.
        this.packageName = packageName == null ? "" : packageName;
        this.timestampMs = timestampMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.requestIdentifier);
        parcel.writeString(this.packageName);
        parcel.writeLong(this.timestampMs);
    }
}
