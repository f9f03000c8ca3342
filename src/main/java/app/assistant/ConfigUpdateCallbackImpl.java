/*
 * Network-completion callback that forwards every completion to the manager holder it holds.
 */
package app.assistant;

import com.facebook.mobileconfig.MobileConfigManagerHolderImpl;
import com.facebook.mobileconfig.factory.MobileConfigUpdateConfigsCallback;

public final class ConfigUpdateCallbackImpl implements MobileConfigUpdateConfigsCallback {
	public final MobileConfigManagerHolderImpl holder;
	public final SyncState updater;

	public ConfigUpdateCallbackImpl(MobileConfigManagerHolderImpl mobileconfigmanagerholderimpl, SyncState syncstate) {
		holder = mobileconfigmanagerholderimpl;
		updater = syncstate;
	}

	@Override
	public final void onNetworkComplete(boolean flag) {
		holder.shouldRefetchFdidAndUpdateConfigs();
	}
}
