package com.meta.libraries.appmanager.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.assistant.CommonUtils;

/**
 * Which packages a package query of the app manager returns: the origins they may come from
 * ({@link #matchFlags}, bits of app.assistant.MatchOrigin) and the states they must be in
 * ({@link #statusFlags}, bits of app.assistant.InstallStatus).
 */
public final class PackageInfoArg implements Parcelable {
    public static final Creator<PackageInfoArg> CREATOR = new Creator<PackageInfoArg>() {
        @Override
        public PackageInfoArg createFromParcel(Parcel source) {
            int start = source.dataPosition();
            int size = source.readInt();
            PackageInfoArg arg = new PackageInfoArg();
            arg.matchFlags = source.readInt();
            arg.statusFlags = source.readInt();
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

    @Override
    public String toString() {
        return "PackageInfoArg(matchFlags=" + matchFlags + ", statusFlags=" + statusFlags + ")";
    }
}
