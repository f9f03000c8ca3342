/*
 * Parcelable wrapper around a single File, with value equality on that file. writeToParcel stores
 * the File through Java serialization, which works because File implements Serializable.
 */
package com.lorletix.metacam.ipc;

import app.assistant.AccessConfigBase;
import app.assistant.CommonUtils;
import app.assistant.ParcelCreators;
import app.assistant.Preconditions2;
import app.assistant.ValueHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class ParcelableFile extends AccessConfigBase implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreators(10);
    /**
     * May be null; equals, hashCode and toString all accept that.
     */
    public final File file;

    public ParcelableFile(File file) {
        super(0);
        this.file = file;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ParcelableFile)) {
            return false;
        }

        // Two wrappers are equal when their files compare equal, so two wrappers of the same path
        // match even as different objects.
        return Preconditions2.areEqual(this.file, ((ParcelableFile) other).file);
    }

    @Override
    public final int hashCode() {
        // A null file hashes to 0 instead of throwing; otherwise the hash is the File's own.
        if (this.file == null) {
            return 0;
        }

        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form ParcelableFile(file=...) with the file appended.
        return CommonUtils.appendParenCloseChar(this.file, ValueHelpers.newStringBuilder().append("ParcelableFile(file="));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions2.checkNotNull(parcel, 0);
        // Writes only the file, so the matching creator must read one serializable value back.
        parcel.writeSerializable(this.file);
    }
}
