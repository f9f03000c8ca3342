/*
 * A parameter type made of a base-type byte, a cardinality byte, a namespace and a type name. It
 * holds no nested parcelables, so describeContents is fixed at 0.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionParameterTypeParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(13);
    public byte baseType;
    public byte cardinality;
    public String typeName;
    public String typeNamespace;

    public ActionParameterTypeParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeByte(this.baseType);
        parcel.writeByte(this.cardinality);
        // The namespace is written before the name, the reverse of the field declaration order.
        parcel.writeString(this.typeNamespace);
        parcel.writeString(this.typeName);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }

    /**
     * The int argument is unused.
     */
    public ActionParameterTypeParcelable(int i) {
    }
}
