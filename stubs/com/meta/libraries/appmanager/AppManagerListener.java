// Stand-in for the app-manager client library's listener (com.meta.libraries.appmanager.AppManagerListener): the app manager's events, each a no-op until a subclass overrides it.
package com.meta.libraries.appmanager;

import com.meta.libraries.appmanager.aidl.EntitlementFetchResult;
import com.meta.libraries.appmanager.aidl.ImageChangedResult;
import com.meta.libraries.appmanager.aidl.InstallJobSuspendedEvent;
import com.meta.libraries.appmanager.aidl.InstallerInfo;
import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.meta.libraries.appmanager.aidl.PackageInstallSession;
import com.meta.libraries.appmanager.aidl.WorldContentChangedResult;

import java.util.List;

/**
 * A listener of the app manager's events (those of IAppManagerListenerOneway that are not
 * deprecated). The client registers one binder listener with the service while any
 * AppManagerListener is registered, and hands each event on to all of them.
 */
public abstract class AppManagerListener {
    public void onGroupsChanged(List groups) {
    }

    public void onImageChanged(ImageChangedResult result, String type) {
    }

    public void onInstallJobCompleted() {
    }

    public void onInstallJobSuspended(InstallJobSuspendedEvent event) {
    }

    public void onInstallerInfoChanged(InstallerInfo info) {
    }

    public void onQueueChanged() {
    }

    public void onQueueEmpty() {
    }

    public void onPackageInfoUpdated(PackageInfo info) {
    }

    public void onUserGeneratedLinksChanged(List links) {
    }

    public void onWorldContentChanged(WorldContentChangedResult result) {
    }

    public void onEntitlementFetched(EntitlementFetchResult result) {
    }

    public void onInstallSessionCreated(PackageInstallSession session) {
    }

    public void onInstallSessionUpdated(PackageInstallSession session) {
    }

    public void onShortcutsChanged(String category, List items) {
    }

    public void onCloudBackupsUpdated(String category, List items) {
    }
}
