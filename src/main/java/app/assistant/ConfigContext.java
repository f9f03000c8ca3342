/*
 * Bundles the dependencies a config session needs and builds that session once, in the
 * constructor. Most of the Lazy providers are kept as fields and are also handed to a
 * MobileConfigInitializer. One ThreadSafeTimer is shared between that session and workerPool.
 * credentialsLazy and identityLazy are only stored here, and getUserId2 reads credentialsLazy to
 * resolve a user id that is never null.
 */
package app.assistant;

import android.content.pm.PackageInfo;

import com.facebook.common.stringformat.StringFormatUtil;

public final class ConfigContext {

	public final Lazy cacheLazy;
	public final Lazy dataDirLazy;
	public final Lazy credentialsLazy;
	public final Lazy keyLazy;
	public final Lazy settingsLazy;
	public final Lazy storageLazy;
	public final Lazy logLazy;
	public final Lazy identityLazy;
	public final AppContext2 appContext;
	public final Lazy workerPool;
	public final MobileConfigInitializer session;
	public final PackageInfo packageInfo;
	public final NamedKey handle;

	public ConfigContext(PackageInfo packageinfo, AppContext2 appContext2, NamedKey initMode, Lazy cacheLazy, Lazy dataDirLazy, Lazy credentialsLazy, Lazy keyLazy, Lazy settingsLazy, Lazy storageLazy, Lazy logLazy, Lazy identityLazy) {
		// Runs before any field is assigned, so anything Preconditions2.checkInfo throws stops
		// construction before a field is set.
		Preconditions2.checkInfo(packageinfo, 4);
		// Created locally so the same instance ends up in both workerPool and the session below.
		ThreadSafeTimer threadsafetimer = new ThreadSafeTimer(2);
		this.cacheLazy = cacheLazy;
		this.dataDirLazy = dataDirLazy;
		this.credentialsLazy = credentialsLazy;
		this.keyLazy = keyLazy;
		this.packageInfo = packageinfo;
		this.settingsLazy = settingsLazy;
		this.handle = initMode;
		this.storageLazy = storageLazy;
		this.logLazy = logLazy;
		this.identityLazy = identityLazy;
		this.appContext = appContext2;
		workerPool = threadsafetimer;
		// Takes the constructor arguments directly, in its own order: cache, storage, key, log,
		// dataDir, then settings.
		session = new MobileConfigInitializer(packageinfo, initMode, cacheLazy, storageLazy, keyLazy, logLazy, dataDirLazy, settingsLazy, threadsafetimer);
	}

	/**
	 * A null id and a NullPointerException both give the empty string, so callers always get a
	 * non-null result. Any other exception from get() or the cast propagates.
	 */
	public static final String getUserId2(ConfigContext configcontext) {
		String s = "";
		String s1;
		try {
			s1 = ((UserIdSource) configcontext.credentialsLazy.get()).getUserId();
		} catch (NullPointerException nullpointerexception) {
			Object aobj[] = new Object[0];
			if (Logger2.isWarnEnabled()) {
				String s2 = ConfigContext.class.getSimpleName();
				s1 = StringFormatUtil.formatStrLocaleSafe("Failed to get userId from mCredentialsLazy", aobj);
				LoggerFacade.logWarningThrowable(s2, s1, nullpointerexception);
			}
			return s;
		}
		if (s1 != null)
			s = s1;
		return s;
	}
}
