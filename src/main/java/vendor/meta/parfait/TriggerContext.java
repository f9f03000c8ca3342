/*
 * Carries a trigger's name, source, timestamp and tags across a Parcel, with the field writes
 * wrapped between two CommonUtils calls.
 */
package vendor.meta.parfait;

import app.assistant.CommonUtils;
import common.SharedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class TriggerContext implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SharedParcelCreator(18);
    public String name;
    public String source;
    public long timestamp = 0;
    public String[] tags;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The int returned here is passed back after the last field, so the two calls must
        // surround every write, and any new field belongs between them.
        int writeLengthPlaceholder = CommonUtils.writeLengthPlaceholder(parcel);
        parcel.writeString(this.name);
        parcel.writeString(this.source);
        parcel.writeLong(this.timestamp);
        parcel.writeStringArray(this.tags);
        CommonUtils.writeSizePrefix(parcel, writeLengthPlaceholder);
    }
}
