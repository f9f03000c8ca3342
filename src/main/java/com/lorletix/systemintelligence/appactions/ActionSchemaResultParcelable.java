/*
 * Describes an action's result: an id, an optional ActionParameterTypeParcelable, a description, a
 * label and a validity flag. These are written in that order inside a length-prefixed block, and
 * only the nested type can contribute content flags.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionSchemaResultParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(16);
    public String id;
    public String label;
    public String resultDescription;
    public ActionParameterTypeParcelable type;
    public boolean valid = false;

    @Override
    public int describeContents() {
        return CommonUtils.describeContentsOrZero(this.type);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.id);
        parcel.writeTypedObject(this.type, i);
        parcel.writeString(this.resultDescription);
        // label goes after resultDescription, and the valid flag is always the last field.
        parcel.writeString(this.label);
        parcel.writeBoolean(this.valid);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }
}
