package app.assistant;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigFlags {

	/** Debug checks of the coroutine internals; off in this build. */
	public static final boolean enabled = false;

	public final Map overrides;
	public final AtomicBoolean initialized;

	/**
	 * Both fields are final, so any change goes through the map and the AtomicBoolean themselves.
	 */
	public ConfigFlags() {
		overrides = StringUtil.newMap();
		initialized = CommonHelpers.newFalseFlag();
	}

}
