/*
 * A request to run a named action. Its request id, action name, locale and session id are written
 * as strings, followed by a typed array of parameter objects, all inside a length-prefixed block.
 * describeContents ORs the flags of every parameter, so one parameter carrying a flag marks the
 * whole request.
 */
package com.lorletix.systemintelligence.appactions;

import app.assistant.CommonUtils;
import common.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActionExecutionRequestParcelable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorFactory(10);
    public ActionExecutionRequestParameterParcelable[] parameters;
    public String requestId;
    public String actionName;
    public String locale;
    public String sessionId;

    public ActionExecutionRequestParcelable() {
    }

    /**
     * Returns 0 for null or non-Parcelable objects and a Parcelable's own flags otherwise. For an
     * object array it returns the bitwise OR over its elements, recursing into nested arrays. An
     * empty array gives 0; elements reporting 0 and 1 give 0|1 = 1.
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
        return describeContentsOf(this.parameters);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.requestId);
        parcel.writeString(this.actionName);
        parcel.writeString(this.locale);
        parcel.writeString(this.sessionId);
        // Parameters follow the four strings. writeTypedArray writes a null array differently from
        // an empty one, so the two stay distinguishable.
        parcel.writeTypedArray(this.parameters, i);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }

    public ActionExecutionRequestParcelable(int i) {
    }
}
