/*
 * Parcelable holding a job id, a status string and a result code; the one-way listener stub reads
 * it through CREATOR for code 6.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallJobResult implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(40);
    public String jobId;
    public String status;
    public int resultCode;

    public InstallJobResult() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is handed to CommonUtils.writeSizePrefix after the last field, so
        // the fields sit between these two calls in the order a reader takes them.
        int start = CommonUtils.writeLengthPlaceholder(dest);

        dest.writeString(jobId);
        dest.writeString(status);
        dest.writeInt(resultCode);

        CommonUtils.writeSizePrefix(dest, start);
    }

    // The argument is ignored.
    public InstallJobResult(int unused) {}
}
