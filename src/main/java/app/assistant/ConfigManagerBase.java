/*
 * Declares nine abstract operations that a config manager implements, from overrides lookup and
 * exposure logging to synchronous updates; reload is the only concrete behavior.
 */
package app.assistant;

public abstract class ConfigManagerBase {

	public abstract OverridesTable getOrCreateOverridesTable();

	public abstract void logAccessWithoutExposure(String s, String s1);

	public abstract boolean isFetchNeeded();

	public abstract boolean isValid();

	public abstract String getDataDirPath();

	public abstract void logExposure(String s, long l, String s1, String s2);

	public abstract NativeBuffer2 getLatestHandle();

	public abstract String syncFetchReason();

	public abstract boolean tryUpdateConfigsSynchronously(int i);

	/** Re-reads the overrides table after its file changed. */
	public void reload() {
		// The returned table is discarded, so reload works only through whatever side effect the
		// subclass's getOrCreateOverridesTable has.
		getOrCreateOverridesTable();
	}

	public ConfigManagerBase() {
	}
}
