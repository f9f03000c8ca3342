package app.assistant;

import com.meta.libraries.appmanager.AppManagerListener;
import com.meta.libraries.appmanager.aidl.EntitlementFetchResult;
import com.meta.libraries.appmanager.aidl.IAppManagerListenerOneway$Stub;
import com.meta.libraries.appmanager.aidl.ImageChangedResult;
import com.meta.libraries.appmanager.aidl.InstallJobSuspendedEvent;
import com.meta.libraries.appmanager.aidl.InstallerInfo;
import com.meta.libraries.appmanager.aidl.PackageInfo;
import com.meta.libraries.appmanager.aidl.PackageInfoLite;
import com.meta.libraries.appmanager.aidl.PackageInstallSession;
import com.meta.libraries.appmanager.aidl.WorldContentChangedResult;

import java.util.List;

/**
 * The one binder listener that AppManagerClient registers with the app manager while any
 * AppManagerListener is registered: it hands each event on to every listener in
 * binderAppManagerListeners. The deprecated events have no listener method and are dropped.
 */
public final class AppManagerClient$binderAppManagerListener$1 extends IAppManagerListenerOneway$Stub {
    private static Iterable<AppManagerListener> listeners() {
        return AppManagerClient.binderAppManagerListeners.values();
    }

    @Override
    public final void onGroupsChanged(List groups) {
        for (AppManagerListener listener : listeners()) {
            listener.onGroupsChanged(groups);
        }
    }

    @Override
    public final void onImageChanged(ImageChangedResult result, String type) {
        for (AppManagerListener listener : listeners()) {
            listener.onImageChanged(result, type);
        }
    }

    @Override
    public final void onInstallJobCompleted() {
        for (AppManagerListener listener : listeners()) {
            listener.onInstallJobCompleted();
        }
    }

    @Override
    public final void onInstallJobSuspended(InstallJobSuspendedEvent event) {
        for (AppManagerListener listener : listeners()) {
            listener.onInstallJobSuspended(event);
        }
    }

    @Override
    public final void onInstallerInfoChanged(InstallerInfo info) {
        for (AppManagerListener listener : listeners()) {
            listener.onInstallerInfoChanged(info);
        }
    }

    @Override
    public final void onQueueChanged() {
        for (AppManagerListener listener : listeners()) {
            listener.onQueueChanged();
        }
    }

    @Override
    public final void onQueueEmpty() {
        for (AppManagerListener listener : listeners()) {
            listener.onQueueEmpty();
        }
    }

    @Override
    public final void onPackageInfoUpdated(PackageInfo info) {
        for (AppManagerListener listener : listeners()) {
            listener.onPackageInfoUpdated(info);
        }
    }

    @Override
    public final void onUserGeneratedLinksChanged(List links) {
        for (AppManagerListener listener : listeners()) {
            listener.onUserGeneratedLinksChanged(links);
        }
    }

    @Override
    public final void onWorldContentChanged(WorldContentChangedResult result) {
        for (AppManagerListener listener : listeners()) {
            listener.onWorldContentChanged(result);
        }
    }

    @Override
    public final void onEntitlementFetched(EntitlementFetchResult result) {
        for (AppManagerListener listener : listeners()) {
            listener.onEntitlementFetched(result);
        }
    }

    @Override
    public final void onInstallSessionCreated(PackageInstallSession session) {
        for (AppManagerListener listener : listeners()) {
            listener.onInstallSessionCreated(session);
        }
    }

    @Override
    public final void onInstallSessionUpdated(PackageInstallSession session) {
        for (AppManagerListener listener : listeners()) {
            listener.onInstallSessionUpdated(session);
        }
    }

    @Override
    public final void onShortcutsChanged(String category, List items) {
        for (AppManagerListener listener : listeners()) {
            listener.onShortcutsChanged(category, items);
        }
    }

    @Override
    public final void onCloudBackupsUpdated(String category, List items) {
        for (AppManagerListener listener : listeners()) {
            listener.onCloudBackupsUpdated(category, items);
        }
    }

    @Override
    public final void onPackageInfoLiteReceived(PackageInfoLite info) {
    }

    @Override
    public final void onPackageInstallFinished(PackageInfoLite info, String queueId) {
    }

    @Override
    public final void onPackageInstallStarted(PackageInfoLite info, String queueId) {
    }

    @Override
    public final void onPagesChanged(List pages) {
    }
}
