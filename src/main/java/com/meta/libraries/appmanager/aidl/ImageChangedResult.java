/*
 * Parcelable result carrying an image's width, height and path; the one-way listener stub reads it
 * for code 15 and passes it to onImageChanged.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageChangedResult implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(39);
    public int width;
    public int height;
    public String imagePath;

    public ImageChangedResult() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);

        // Height is written before width, and a reader must take them in that order; the fields
        // sit between the two CommonUtils calls that bracket them.
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeString(imagePath);

        CommonUtils.writeSizePrefix(dest, start);
    }

    // The argument is ignored.
    public ImageChangedResult(int unused) {}
}
