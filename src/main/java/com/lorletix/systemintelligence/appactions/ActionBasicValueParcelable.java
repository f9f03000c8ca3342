/*
 * A parcelable holding one value in several typed slots: a byte type tag, an int, a boolean, a
 * string, a long and a float. They are written in that fixed order inside a length-prefixed block.
 * No field is itself a Parcelable, so describeContents is 0.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionBasicValueParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(8);
    public byte valueType;
    public int intValue = 0;
    public boolean boolValue = false;
    public String stringValue = null;
    public long longValue = 0;
    public float floatValue = 0.0f;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed back to writeSizePrefix after the last field, so
        // every field write must stay between these two calls.
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeByte(this.valueType);
        parcel.writeInt(this.intValue);
        parcel.writeBoolean(this.boolValue);
        parcel.writeString(this.stringValue);
        parcel.writeLong(this.longValue);
        parcel.writeFloat(this.floatValue);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }
}
