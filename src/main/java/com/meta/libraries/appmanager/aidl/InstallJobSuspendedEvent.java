/*
 * Parcelable event with a job id, a reason and a suspend count, passed to onInstallJobSuspended
 * when the one-way listener stub receives code 13.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallJobSuspendedEvent implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(41);
    public String jobId;
    public String reason;
    public int suspendCount;

    public InstallJobSuspendedEvent() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);

        // The strings go first and the count last; readers on the other side must take them in the
        // same order.
        dest.writeString(jobId);
        dest.writeString(reason);
        dest.writeInt(suspendCount);

        CommonUtils.writeSizePrefix(dest, start);
    }

    // The argument is ignored.
    public InstallJobSuspendedEvent(int unused) {}
}
