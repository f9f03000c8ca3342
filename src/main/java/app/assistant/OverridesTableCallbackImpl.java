/*
 * Responds to an overrides-file update by reloading through the manager's holder.
 */
package app.assistant;

import com.facebook.mobileconfig.MobileConfigUpdateOverridesTableCallback;

public final class OverridesTableCallbackImpl implements MobileConfigUpdateOverridesTableCallback {
	public final ConfigManager manager;

	public OverridesTableCallbackImpl(ConfigManager configmanager) {
		manager = configmanager;
	}

	@Override
	public final void onOverridesFileUpdated() {
		// The holder is fetched again from ConfigManager.getHolder on every notification and
		// wrapped by HolderAccess.from; reload then runs on the calling thread.
		HolderAccess.from(ConfigManager.getHolder(manager)).reload();
	}
}
