/*
 * Sync source that passes the overrides table and placeholder to ConfigSyncBase, and wraps the
 * MobileConfigValueSource in a ConfigSource built with -1L.
 */
package app.assistant;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

public final class MobileConfigSyncSource extends ConfigSyncBase {

	public final ConfigSource valueSource;

	public MobileConfigSyncSource(OverridesTable overridestable, MobileConfigValueSource mobileconfigvaluesource, ConfigPlaceholder configplaceholder) {
		super(overridestable, configplaceholder);
		valueSource = new ConfigSource(mobileconfigvaluesource, -1L);
	}

	@Override
	public final void onSyncDelay(long l) {
	}

}
