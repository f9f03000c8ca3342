/*
 * Parcelable pair of a package name and a queue id, written as two strings between the length
 * placeholder and the size prefix.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallQueueItem implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(42);
    public String packageName;
    public String queueId;

    public InstallQueueItem() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);

        dest.writeString(packageName);
        // writeString records a null packageName or queueId as null rather than failing.
        dest.writeString(queueId);

        CommonUtils.writeSizePrefix(dest, start);
    }

    // The argument is ignored.
    public InstallQueueItem(int unused) {}
}
