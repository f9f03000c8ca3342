package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter of an app-manager package query: matchFlags (MatchOrigin bits) and statusFlags
 * (InstallStatus bits), both 0 (no filter) at first. Sent as a sized parcelable: a size prefix,
 * then matchFlags and statusFlags.
 */
public final class PackageInfoArg implements Parcelable {
    public static final Creator<PackageInfoArg> CREATOR = new Creator<PackageInfoArg>() {
        @Override
        public PackageInfoArg createFromParcel(Parcel source) {
            int start = source.dataPosition();
            int size = source.readInt();
            PackageInfoArg arg = new PackageInfoArg();
            // A shorter parcel from an older writer leaves the missing fields at 0.
            if (source.dataPosition() - start < size) {
                arg.matchFlags = source.readInt();
            }
            if (source.dataPosition() - start < size) {
                arg.statusFlags = source.readInt();
            }
            source.setDataPosition(start + size);
            return arg;
        }

        @Override
        public PackageInfoArg[] newArray(int size) {
            return new PackageInfoArg[size];
        }
    };

    public int matchFlags;
    public int statusFlags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);
        dest.writeInt(matchFlags);
        dest.writeInt(statusFlags);
        CommonUtils.writeSizePrefix(dest, start);
    }
}
