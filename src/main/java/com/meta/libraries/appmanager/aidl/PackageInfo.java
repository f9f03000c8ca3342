/*
 * Parcelable package record, returned in lists by IAppManager.getAllPackageInfo and delivered to
 * onPackageInfoUpdated by code 11. Its fields are written in declaration order, with AppSetting
 * and PackageExtras nested last.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class PackageInfo implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(45);
    public String packageName;
    public String label;
    public String path;
    public String installerName;
    public long installTime;
    public long updateTime;
    public boolean enabled;
    public int userId;
    public int installFlags;
    public int state;
    public AppSetting appSetting;
    public PackageExtras packageExtras;

    @Override
    public final int describeContents() {
        // ORs the bits of both nested objects. PackageExtras reports only its appInfo's bits, so
        // those bits surface here too.
        return CommonUtils.describeContentsOrZero(appSetting)
                | CommonUtils.describeContentsOrZero(packageExtras);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);

        dest.writeString(packageName);
        dest.writeString(label);
        dest.writeString(path);
        dest.writeString(installerName);
        dest.writeLong(installTime);
        dest.writeLong(updateTime);
        dest.writeBoolean(enabled);
        dest.writeInt(userId);
        dest.writeInt(installFlags);
        dest.writeInt(state);
        // Each nested object is preceded by a presence marker, so either one may be null.
        dest.writeTypedObject(appSetting, flags);
        dest.writeTypedObject(packageExtras, flags);

        CommonUtils.writeSizePrefix(dest, start);
    }
}
