package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shortcut, sent in lists with listener code 14. The app reads none of its fields: it is
 * a size-prefixed parcelable, and its CREATOR skips what the sender wrote.
 */
public final class Shortcut implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(53);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);
        CommonUtils.writeSizePrefix(dest, start);
    }
}
