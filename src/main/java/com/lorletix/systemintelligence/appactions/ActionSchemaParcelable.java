/*
 * Describes one action. Its ids, name, category, description and enabled flag are plain fields,
 * alongside an array of parameter schemas and an optional result schema. writeToParcel interleaves
 * all of these in a fixed order inside a length-prefixed block. describeContents ORs the flags of
 * the parameter array and the result.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionSchemaParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(15);
    public String actionType;
    public String schemaId;
    public ActionParameterSchemaParcelable[] parameters;
    public String name;
    public ActionSchemaResultParcelable result;
    public String category;
    public boolean enabled = false;
    public String description;

    /**
     * Null and non-Parcelable objects give 0, a Parcelable gives its own flags, and an array gives
     * the OR of its elements, recursing into nested arrays.
     */
    private final int describeContentsOf(Object obj) {
        int i = 0;
        if (obj == null) {
            return 0;
        }
        if (!(obj instanceof Object[])) {
            if (!(obj instanceof Parcelable)) {
                return 0;
            }
            return ((Parcelable) obj).describeContents();
        }
        int describeContentsOf = 0;
        int length = ((Object[]) obj).length;
        while (i < length) {
            describeContentsOf |= describeContentsOf(((Object[]) obj)[i]);
            i++;
        }
        return describeContentsOf;
    }

    @Override
    public int describeContents() {
        // With a null parameter array and a result reporting 0 the schema reports 0; a result
        // reporting 1 makes the schema report 1.
        return describeContentsOf(this.parameters) | describeContentsOf(this.result);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.actionType);
        parcel.writeString(this.schemaId);
        // The parameter array sits between the schema id and the name, so adding a field here
        // shifts every later field in the parcel.
        parcel.writeTypedArray(this.parameters, i);
        parcel.writeString(this.name);
        parcel.writeTypedObject(this.result, i);
        parcel.writeString(this.category);
        parcel.writeBoolean(this.enabled);
        parcel.writeString(this.description);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }
}
