/*
 * Parcelable snapshot of installer state: an int of flags plus arrays of PackageInfoLite and
 * PackageInstallSession, delivered to onInstallerInfoChanged by code 3 of the one-way listener
 * stub.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstallerInfo implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(43);

    @Deprecated
    public PackageInfoLite[] packageInfos;
    public int flags;
    public PackageInstallSession[] installSessions;

    public InstallerInfo() {}

    /**
     * Walks arrays recursively and ORs the describeContents bits of each Parcelable element, while
     * null and non-Parcelable values count as 0. For example, an array whose elements report 0 and
     * 1 gives 1.
     */
    private static int describeContentsOf(Object obj) {
        if (obj != null) {
            if (obj instanceof Object[]) {
                int flags = 0;
                for (Object item : (Object[]) obj) {
                    flags |= describeContentsOf(item);
                }
                return flags;
            } else if (obj instanceof Parcelable) {
                return ((Parcelable) obj).describeContents();
            }
        }
        return 0;
    }

    @Override
    public final int describeContents() {
        return describeContentsOf(packageInfos)
                | describeContentsOf(installSessions);
    }

    @Override
    public final void writeToParcel(Parcel dest, int parcelableFlags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);

        dest.writeInt(flags);
        // writeTypedArray records -1 for a null array; otherwise it writes the length, then each
        // element with a presence marker.
        dest.writeTypedArray(packageInfos, parcelableFlags);
        dest.writeTypedArray(installSessions, parcelableFlags);

        CommonUtils.writeSizePrefix(dest, start);
    }

    // The argument is ignored.
    public InstallerInfo(int unused) {}
}
