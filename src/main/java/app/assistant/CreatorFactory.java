package app.assistant;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.meta.libraries.appmanager.aidl.AppSetting;
import com.meta.libraries.appmanager.aidl.CloudBackupInfo;
import com.meta.libraries.appmanager.aidl.EntitlementFetchResult;
import com.meta.libraries.appmanager.aidl.Group;
import com.meta.libraries.appmanager.aidl.ImageChangedResult;
import com.meta.libraries.appmanager.aidl.InstallJobResult;
import com.meta.libraries.appmanager.aidl.InstallJobSuspendedEvent;
import com.meta.libraries.appmanager.aidl.InstallQueueItem;
import com.meta.libraries.appmanager.aidl.InstallerInfo;
import com.meta.libraries.appmanager.aidl.PackageExtras;
import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.meta.libraries.appmanager.aidl.PackageInfoLite;
import com.meta.libraries.appmanager.aidl.PackageInstallSession;
import com.meta.libraries.appmanager.aidl.Page;
import com.meta.libraries.appmanager.aidl.Q4bInfo;
import com.meta.libraries.appmanager.aidl.Shortcut;
import com.meta.libraries.appmanager.aidl.UserGeneratedLinkInfo;
import com.meta.libraries.appmanager.aidl.WorldContentChangedResult;

import common.ParcelCreatorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The CREATORs of the app manager's size-prefixed (stable AIDL) parcelables, one kind per class
 * (39 ImageChangedResult to 45 PackageInfo; 46 and up the classes whose fields the app does not
 * read). Each reads the fields in the order the class's writeToParcel writes them: the int size
 * first (it counts itself), then fields until the size is used up; fields that a shorter (older)
 * writer left out keep their defaults, and the parcel position always ends at start + size.
 */
public final class CreatorFactory extends ParcelCreatorFactory {
    private CreatorFactory(int kind) {
        super(kind);
    }

    public static Parcelable.Creator createCreator(int kind) {
        return new CreatorFactory(kind);
    }

    @Override
    protected Object read(Parcel p, int start, int size) {
        switch (kind) {
            case 39: {
                ImageChangedResult v = new ImageChangedResult();
                if (done(p, start, size)) return v;
                v.height = p.readInt();
                if (done(p, start, size)) return v;
                v.width = p.readInt();
                if (done(p, start, size)) return v;
                v.imagePath = p.readString();
                return v;
            }
            case 40: {
                InstallJobResult v = new InstallJobResult();
                if (done(p, start, size)) return v;
                v.jobId = p.readString();
                if (done(p, start, size)) return v;
                v.status = p.readString();
                if (done(p, start, size)) return v;
                v.resultCode = p.readInt();
                return v;
            }
            case 41: {
                InstallJobSuspendedEvent v = new InstallJobSuspendedEvent();
                if (done(p, start, size)) return v;
                v.jobId = p.readString();
                if (done(p, start, size)) return v;
                v.reason = p.readString();
                if (done(p, start, size)) return v;
                v.suspendCount = p.readInt();
                return v;
            }
            case 42: {
                InstallQueueItem v = new InstallQueueItem();
                if (done(p, start, size)) return v;
                v.packageName = p.readString();
                if (done(p, start, size)) return v;
                v.queueId = p.readString();
                return v;
            }
            case 43: {
                InstallerInfo v = new InstallerInfo();
                if (done(p, start, size)) return v;
                v.flags = p.readInt();
                if (done(p, start, size)) return v;
                v.packageInfos = (PackageInfoLite[]) p.createTypedArray(PackageInfoLite.CREATOR);
                if (done(p, start, size)) return v;
                v.installSessions = (PackageInstallSession[]) p.createTypedArray(PackageInstallSession.CREATOR);
                return v;
            }
            case 44:
                return readExtras(p, start, size);
            case 45: {
                PackageInfo v = new PackageInfo();
                if (done(p, start, size)) return v;
                v.packageName = p.readString();
                if (done(p, start, size)) return v;
                v.label = p.readString();
                if (done(p, start, size)) return v;
                v.path = p.readString();
                if (done(p, start, size)) return v;
                v.installerName = p.readString();
                if (done(p, start, size)) return v;
                v.installTime = p.readLong();
                if (done(p, start, size)) return v;
                v.updateTime = p.readLong();
                if (done(p, start, size)) return v;
                v.enabled = p.readBoolean();
                if (done(p, start, size)) return v;
                v.userId = p.readInt();
                if (done(p, start, size)) return v;
                v.installFlags = p.readInt();
                if (done(p, start, size)) return v;
                v.state = p.readInt();
                if (done(p, start, size)) return v;
                v.appSetting = (AppSetting) p.readTypedObject(AppSetting.CREATOR);
                if (done(p, start, size)) return v;
                v.packageExtras = (PackageExtras) p.readTypedObject(PackageExtras.CREATOR);
                return v;
            }
            case 46: return new PackageInfoLite();
            case 47: return new PackageInstallSession();
            case 48: return new WorldContentChangedResult();
            case 49: return new EntitlementFetchResult();
            case 50: return new AppSetting();
            case 51: return new Q4bInfo();
            case 52: return new CloudBackupInfo();
            case 53: return new Shortcut();
            case 54: return new UserGeneratedLinkInfo();
            case 55: return new Page();
            case 56: return new Group();
            default:
                throw new BadParcelableException("Unknown parcelable kind " + kind);
        }
    }

    private static PackageExtras readExtras(Parcel p, int start, int size) {
        PackageExtras v = new PackageExtras();
        if (done(p, start, size)) return v;
        v.packageName = p.readString();
        if (done(p, start, size)) return v;
        v.flags = p.readInt();
        if (done(p, start, size)) return v;
        v.firstInstallTime = p.readLong();
        if (done(p, start, size)) return v;
        v.lastUpdateTime = p.readLong();
        if (done(p, start, size)) return v;
        v.versionCode = p.readInt();
        if (done(p, start, size)) return v;
        v.dataSize = p.readLong();
        if (done(p, start, size)) return v;
        v.cacheSize = p.readLong();
        if (done(p, start, size)) return v;
        v.codeSize = p.readLong();
        if (done(p, start, size)) return v;
        v.permissions = p.createStringArrayList();
        if (done(p, start, size)) return v;
        v.versionName = p.readString();
        if (done(p, start, size)) return v;
        v.activities = p.createStringArrayList();
        if (done(p, start, size)) return v;
        v.installerPackage = p.readString();
        if (done(p, start, size)) return v;
        v.sourceDir = p.readString();
        if (done(p, start, size)) return v;
        v.lastUsedTime = p.readLong();
        if (done(p, start, size)) return v;
        v.dataDir = p.readString();
        if (done(p, start, size)) return v;
        v.nativeLibDir = p.readString();
        if (done(p, start, size)) return v;
        v.minSdkVersion = p.readInt();
        if (done(p, start, size)) return v;
        v.targetSdkVersion = p.readInt();
        if (done(p, start, size)) return v;
        v.compileSdkVersion = p.readInt();
        if (done(p, start, size)) return v;
        v.uid = p.readInt();
        if (done(p, start, size)) return v;
        v.maxSdkVersion = p.readInt();
        if (done(p, start, size)) return v;
        v.gids = p.createIntArray();
        if (done(p, start, size)) return v;
        v.category = p.readInt();
        if (done(p, start, size)) return v;
        v.splitIds = p.createIntArray();
        if (done(p, start, size)) return v;
        v.installLocation = p.readInt();
        if (done(p, start, size)) return v;
        v.enabledState = p.readInt();
        if (done(p, start, size)) return v;
        v.enabled = p.readBoolean();
        if (done(p, start, size)) return v;
        v.label = p.readString();
        if (done(p, start, size)) return v;
        // A count of -1 is a null map; otherwise count key/value string pairs follow.
        int count = p.readInt();
        if (count >= 0) {
            Map metadata = new HashMap();
            for (int i = 0; i < count; i++) {
                String key = p.readString();
                metadata.put(key, p.readString());
            }
            v.metadata = metadata;
        }
        if (done(p, start, size)) return v;
        v.processId = p.readInt();
        if (done(p, start, size)) return v;
        v.processName = p.readString();
        if (done(p, start, size)) return v;
        v.appInfo = (Q4bInfo) p.readTypedObject(Q4bInfo.CREATOR);
        if (done(p, start, size)) return v;
        v.features = p.createStringArrayList();
        if (done(p, start, size)) return v;
        v.debuggable = p.readBoolean();
        return v;
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 39: return new ImageChangedResult[size];
            case 40: return new InstallJobResult[size];
            case 41: return new InstallJobSuspendedEvent[size];
            case 42: return new InstallQueueItem[size];
            case 43: return new InstallerInfo[size];
            case 44: return new PackageExtras[size];
            case 45: return new PackageInfo[size];
            case 46: return new PackageInfoLite[size];
            case 47: return new PackageInstallSession[size];
            case 48: return new WorldContentChangedResult[size];
            case 49: return new EntitlementFetchResult[size];
            case 50: return new AppSetting[size];
            case 51: return new Q4bInfo[size];
            case 52: return new CloudBackupInfo[size];
            case 53: return new Shortcut[size];
            case 54: return new UserGeneratedLinkInfo[size];
            case 55: return new Page[size];
            default: return new Group[size];
        }
    }
}
