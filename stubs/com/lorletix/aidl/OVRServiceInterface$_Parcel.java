/* Stand-in for outside code (com.lorletix.aidl.OVRServiceInterface$_Parcel, the AIDL helper of the OVRService interface): not available from a served package. */
package com.lorletix.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/** Nullable parcelables on a parcel, as AIDL writes them: an int 0 for null, else 1 and the object. */
public class OVRServiceInterface$_Parcel {

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, parcelableFlags);
        } else {
            parcel.writeInt(0);
        }
    }
}
