/*
 * Describes one action parameter: its name, an optional ActionParameterTypeParcelable, a required
 * flag, and a default value, display name and help text. These are written in that order inside a
 * length-prefixed block.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionParameterSchemaParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(12);
    public String defaultValue;
    public String displayName;
    public String helpText;
    public String name;
    /**
     * A parameter counts as optional unless this is set.
     */
    public boolean required = false;
    public ActionParameterTypeParcelable type;

    @Override
    public int describeContents() {
        // Only the nested type can contribute content flags; a null type yields 0.
        return CommonUtils.describeContentsOrZero(this.type);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.name);
        parcel.writeTypedObject(this.type, i);
        parcel.writeBoolean(this.required);
        parcel.writeString(this.defaultValue);
        parcel.writeString(this.displayName);
        parcel.writeString(this.helpText);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }
}
