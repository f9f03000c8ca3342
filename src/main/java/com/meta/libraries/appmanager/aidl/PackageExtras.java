/*
 * Parcelable bundle of detailed package data, nested inside PackageInfo. writeToParcel writes each
 * field once, in an order that differs from declaration order, between the CommonUtils length
 * placeholder and size prefix; this sequence is the layout a reader of the parcel sees. Null
 * lists, arrays and the metadata map are each marked with -1.
 */
package com.meta.libraries.appmanager.aidl;

import app.assistant.CommonUtils;
import app.assistant.CreatorFactory;
import app.assistant.ParcelStringWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public final class PackageExtras implements Parcelable {
    public static final Creator CREATOR = CreatorFactory.createCreator(44);
    public String packageName;
    public int category;
    public int processId;
    public String sourceDir;
    public String dataDir;
    public String nativeLibDir;
    public String installerPackage;
    public String versionName;
    public int uid;
    public int minSdkVersion;
    public int maxSdkVersion;
    public int targetSdkVersion;
    public int compileSdkVersion;
    public String processName;
    public int versionCode;
    public Q4bInfo appInfo;
    public int[] splitIds;
    public int flags;
    public int enabledState;
    public long firstInstallTime;
    public long lastUpdateTime;
    public long dataSize;
    public long cacheSize;
    public long codeSize;
    public int[] gids;
    public Map metadata;
    public List permissions;
    public List features;
    public List activities;
    public int installLocation;
    public String label;
    public long lastUsedTime;
    public boolean debuggable;
    public boolean enabled;

    @Override
    public final int describeContents() {
        // appInfo is the only field that is a nested Parcelable, so no other field can add
        // describeContents bits.
        return CommonUtils.describeContentsOrZero(appInfo);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = CommonUtils.writeLengthPlaceholder(dest);

        dest.writeString(packageName);
        // The flags parameter hides the field, so the field is reached as this.flags; the plain
        // flags passed to writeTypedObject below is the parameter.
        dest.writeInt(this.flags);
        dest.writeLong(firstInstallTime);
        dest.writeLong(lastUpdateTime);
        dest.writeInt(versionCode);
        dest.writeLong(dataSize);
        dest.writeLong(cacheSize);
        dest.writeLong(codeSize);

        dest.writeStringList(permissions);
        dest.writeString(versionName);
        dest.writeStringList(activities);
        dest.writeString(installerPackage);
        dest.writeString(sourceDir);
        dest.writeLong(lastUsedTime);
        dest.writeString(dataDir);
        dest.writeString(nativeLibDir);
        dest.writeInt(minSdkVersion);
        dest.writeInt(targetSdkVersion);
        dest.writeInt(compileSdkVersion);
        dest.writeInt(uid);
        dest.writeInt(maxSdkVersion);

        int[] gids = this.gids;
        dest.writeIntArray(gids);

        dest.writeInt(category);

        int[] splits = this.splitIds;
        dest.writeIntArray(splits);

        dest.writeInt(installLocation);
        dest.writeInt(enabledState);
        dest.writeBoolean(enabled);
        dest.writeString(label);

        Map metadata = this.metadata;
        if (metadata == null) {
            // -1 marks a null map, which keeps it distinct from an empty map, written as size 0.
            dest.writeInt(-1);
        } else {
            dest.writeInt(metadata.size());
            // The entries follow the size; forEach hands each one to ParcelStringWriter in the
            // map's iteration order.
            metadata.forEach(new ParcelStringWriter(dest, 5));
        }

        dest.writeInt(processId);
        dest.writeString(processName);
        // writeTypedObject puts a presence marker first, so a null appInfo is written as the
        // marker alone.
        dest.writeTypedObject(appInfo, flags);
        dest.writeStringList(features);
        dest.writeBoolean(debuggable);

        CommonUtils.writeSizePrefix(dest, start);
    }
}
