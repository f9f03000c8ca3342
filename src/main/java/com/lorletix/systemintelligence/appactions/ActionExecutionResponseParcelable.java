/*
 * An execution result carrying a status byte, a message and an optional ActionValueParcelable,
 * written in that order inside a length-prefixed block.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionExecutionResponseParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(11);
    public String message;
    public byte status;
    public ActionValueParcelable value;

    public ActionExecutionResponseParcelable() {
    }

    @Override
    public int describeContents() {
        // Only the optional value can contribute content flags; status and message never do.
        return CommonUtils.describeContentsOrZero(this.value);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        // Status is written before message even though the fields are declared the other way
        // round; the write order, not declaration order, defines the layout.
        parcel.writeByte(this.status);
        parcel.writeString(this.message);
        parcel.writeTypedObject(this.value, i);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }

    public ActionExecutionResponseParcelable(int i) {
    }
}
