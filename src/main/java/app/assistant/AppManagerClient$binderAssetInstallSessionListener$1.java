package app.assistant;

import com.meta.libraries.appmanager.aidl.IAssetInstallSessionListener$Stub;

/**
 * The binder listener that AppManagerClient registers for asset install sessions; its Stub reads
 * the service's callbacks itself.
 */
public final class AppManagerClient$binderAssetInstallSessionListener$1 extends IAssetInstallSessionListener$Stub {
}
