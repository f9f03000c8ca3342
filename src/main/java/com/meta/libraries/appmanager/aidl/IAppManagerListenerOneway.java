/*
 * Callback methods the app manager sends to a listener. IAppManagerListenerOneway$Stub maps
 * transaction codes 1 to 19 onto them, and each returns void, so nothing flows back to the sender.
 */
package com.meta.libraries.appmanager.aidl;

import android.os.IInterface;

import java.util.List;

public interface IAppManagerListenerOneway extends IInterface {
    /**
     * Resolves to "com.meta.libraries.appmanager.aidl.IAppManagerListenerOneway", the token the
     * stub enforces.
     */
    String DESCRIPTOR = "com$meta$libraries$appmanager$aidl$IAppManagerListenerOneway".replace('$', '.');

    void onGroupsChanged(List groups);

    void onImageChanged(ImageChangedResult result, String type);

    void onInstallJobCompleted();

    void onInstallJobSuspended(InstallJobSuspendedEvent event);

    void onInstallerInfoChanged(InstallerInfo info);

    void onQueueChanged();

    void onQueueEmpty();

    @Deprecated
    void onPackageInfoLiteReceived(PackageInfoLite info);

    @Deprecated
    void onPackageInstallFinished(PackageInfoLite info, String queueId);

    @Deprecated
    void onPackageInstallStarted(PackageInfoLite info, String queueId);

    void onPackageInfoUpdated(PackageInfo info);

    @Deprecated
    void onPagesChanged(List pages);

    void onUserGeneratedLinksChanged(List links);

    void onWorldContentChanged(WorldContentChangedResult result);

    void onEntitlementFetched(EntitlementFetchResult result);

    void onInstallSessionCreated(PackageInstallSession session);

    void onInstallSessionUpdated(PackageInstallSession session);

    /**
     * Code 14 delivers the category string first, then a list of Shortcut; code 5 does the same
     * for onCloudBackupsUpdated with a list of CloudBackupInfo.
     */
    void onShortcutsChanged(String category, List items);

    void onCloudBackupsUpdated(String category, List items);
}
