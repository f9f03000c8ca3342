/*
 * A name paired with an optional ActionValueParcelable, written as a string and then a typed
 * object inside a length-prefixed block.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionExecutionRequestParameterParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(9);
    public String name;
    public ActionValueParcelable value;

    public ActionExecutionRequestParameterParcelable() {
    }

    @Override
    public int describeContents() {
        // Delegates to CommonUtils.describeContentsOrZero on the nested value; the name adds no
        // flags.
        return CommonUtils.describeContentsOrZero(this.value);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.name);
        // writeTypedObject writes a presence marker before the value, so a null value is recorded
        // and the layout stays decodable.
        parcel.writeTypedObject(this.value, i);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }

    /**
     * The int argument is ignored; this builds the same empty object as the no-arg constructor.
     */
    public ActionExecutionRequestParameterParcelable(int i) {
    }
}
