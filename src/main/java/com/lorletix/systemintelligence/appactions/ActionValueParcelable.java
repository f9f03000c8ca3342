/*
 * Holds an action value in up to four slots: a single basic value, a single reference value, and
 * an array of each. All four are written whether null or not, as two typed objects followed by two
 * typed arrays inside a length-prefixed block. describeContents ORs the flags of all four.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionValueParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(17);
    public ActionBasicValueParcelable basicValue;
    public ActionBasicValueParcelable[] basicValues;
    public ActionReferenceValueParcelable referenceValue;
    public ActionReferenceValueParcelable[] referenceValues;

    public ActionValueParcelable() {
    }

    /**
     * Null gives 0 and a Parcelable gives its own flags. An array gives the OR of its elements, so
     * a null or empty array adds nothing.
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
        // With only basicValue set and reporting 0, the result is 0|0|0|0 = 0; any slot reporting
        // 1 makes it 1.
        return describeContentsOf(this.basicValue) | describeContentsOf(this.referenceValue) | describeContentsOf(this.basicValues) | describeContentsOf(this.referenceValues);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        // The single values are written before the arrays, unlike the declaration order; this
        // write order defines the layout.
        parcel.writeTypedObject(this.basicValue, i);
        parcel.writeTypedObject(this.referenceValue, i);
        parcel.writeTypedArray(this.basicValues, i);
        parcel.writeTypedArray(this.referenceValues, i);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }

    public ActionValueParcelable(int i) {
    }
}
