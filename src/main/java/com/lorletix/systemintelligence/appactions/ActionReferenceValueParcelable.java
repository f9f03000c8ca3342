/*
 * A pair of strings naming a reference, written as type then id inside a length-prefixed block. It
 * holds no nested objects, so describeContents is 0.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionReferenceValueParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(14);
    public String referenceId;
    public String referenceType;

    public ActionReferenceValueParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        // Type precedes id in the parcel; swapping these two writes would swap what each field
        // receives when read.
        parcel.writeString(this.referenceType);
        parcel.writeString(this.referenceId);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }

    /**
     * Ignores its argument.
     */
    public ActionReferenceValueParcelable(int i) {
    }
}
