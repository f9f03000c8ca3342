/*
 * Runs one token fetch as a suspend lambda. It uses VrAccountManager when $useHzAccountManager is
 * false and that manager is non-null, and HzAccountManager otherwise. A non-null
 * $loggerInstanceKey turns on performance-logger markers: the account name is annotated and a
 * start point logged, then either a fetched point or an error point, whose names follow the flag
 * rather than the manager actually used. A null token from either manager becomes a
 * RuntimeException, so a normal return always carries a non-null string. Failures are rethrown
 * unchecked after their marker.
 */
package com.lorletix.auth.libraries.accountauth;

import app.assistant.BoolOps;
import app.assistant.ClassRefs;
import app.assistant.ContentSlot;
import app.assistant.CoroutineUtils;
import app.assistant.OculusAccountAuthTelemetry;
import app.assistant.ResultUtils;
import app.assistant.StreamEventListener;

import android.accounts.Account;

import com.facebook.quicklog.LightweightQuickPerformanceLogger;
import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountAuthUtil$getTokenFromHzAccountManager$2 extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Resume state. Only 0 is handled, because the body never suspends; any other value ends in an
	 * unreachable-state error.
	 */
	public int label;

	public final Integer $loggerInstanceKey;

	public final boolean $useHzAccountManager;

	public final StreamEventListener $logger;

	public final Account $account;

	public final VrAccountManager $vrAccountManager;

	public final String $appId;

	public final String $tokenType;

	public final HzAccountManager $hzAccountManager;

	public AccountAuthUtil$getTokenFromHzAccountManager$2(Account account, StreamEventListener listener,
			VrAccountManager vrAccountManager, HzAccountManager hzAccountManager, Integer loggerInstanceKey,
			String appId, String tokenType, Continuation continuation, boolean useHzAccountManager) {
		// Arity 2 matches Function2, and the continuation is the caller's completion.
		super(2, continuation);
		this.$loggerInstanceKey = loggerInstanceKey;
		this.$useHzAccountManager = useHzAccountManager;
		this.$logger = listener;
		this.$account = account;
		this.$vrAccountManager = vrAccountManager;
		this.$appId = appId;
		this.$tokenType = tokenType;
		this.$hzAccountManager = hzAccountManager;
	}

	@Override
	public final Continuation create(Object object, Continuation continuation) {
		// Copies every captured value into a new instance bound to the given continuation, so each
		// run keeps its own label.
		return new AccountAuthUtil$getTokenFromHzAccountManager$2($account, $logger, $vrAccountManager,
				$hzAccountManager, $loggerInstanceKey, $appId, $tokenType, continuation, $useHzAccountManager);
	}

	@Override
	public final Object invoke(Object object, Object continuation) {
		// Gets an instance from CoroutineUtils.createFrom with the receiver, the continuation and
		// this lambda, then starts its body with Unit as the initial result.
		return ((AccountAuthUtil$getTokenFromHzAccountManager$2) CoroutineUtils.createFrom(continuation, object, this))
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		try {
			Exception failure;
			if (this.label == 0) {
				// A failure carried by the resume value is rethrown before any marker is logged.
				ResultUtils.throwOnFailure(obj);
				Integer loggerInstanceKey = $loggerInstanceKey;
				if (loggerInstanceKey != null) {
					int instanceKey = loggerInstanceKey;
					LightweightQuickPerformanceLogger performanceLogger =
							((OculusAccountAuthTelemetry) $logger).performanceLogger;
					String name = $account.name;
					String point;
					if ($useHzAccountManager) {
						performanceLogger.markerAnnotate(189415311, instanceKey, "account_name", name);
						point = "start_token_fetch_from_hz_account_manager";
					} else {
						performanceLogger.markerAnnotate(189415311, instanceKey, "account_name", name);
						point = "start_token_fetch_from_vr_account_manager";
					}
					performanceLogger.markerPoint(189415311, instanceKey, point);
				}
				try {
					VrAccountManager vrAccountManager;
					String string;
					// The HzAccountManager branch is also taken when the flag is false but no
					// VrAccountManager was given; the markers then still use the vr names.
					if (!$useHzAccountManager && (vrAccountManager = $vrAccountManager) != null) {
						String appId = $appId;
						// With an app id, the three-argument overload is used; without one, the
						// two-argument overload is used.
						if (appId != null) {
							string = vrAccountManager.getToken($account, $tokenType, appId);
						} else {
							string = vrAccountManager.getToken($account, $tokenType);
						}
						if (string == null) {
							throw ClassRefs.newRuntimeException("VrAccountManager gave us null token. This should not happen");
						}
					} else {
						// The app id is passed as given, null included, unlike the vr branch,
						// which picks an overload instead.
						string = $hzAccountManager.getTokenBlocking($account, $tokenType, $appId, null);
						if (string == null) {
							throw ClassRefs.newRuntimeException("HzAccountManager gave us null token. This should not happen");
						}
					}

					Integer instanceKey = $loggerInstanceKey;
					if (instanceKey != null) {
						// Only the success marker differs by flag; both paths return the same
						// string.
						if ($useHzAccountManager) {
							((OculusAccountAuthTelemetry) $logger).performanceLogger.markerPoint(189415311,
									instanceKey, "token_fetched_from_hz_account_manager");
							return string;
						}
						((OculusAccountAuthTelemetry) $logger).performanceLogger.markerPoint(189415311,
								instanceKey, "token_fetched_from_vr_account_manager");
					}
					return string;
				} catch (Exception exception) {
					// Kept so it can be rethrown after the error marker. With a null key, no
					// marker is logged and the throw below rethrows it.
					failure = exception;
					Integer instanceKey = $loggerInstanceKey;
					if (instanceKey != null) {
						((OculusAccountAuthTelemetry) $logger).performanceLogger.markerPoint(189415311,
								instanceKey,
								$useHzAccountManager ? "get_token_from_hz_account_manager_error"
										: "get_token_from_vr_account_manager_error",
								null);
						throw failure;
					}
				}
			} else {
				// The body never suspends, so a non-zero label means an invalid resume.
				failure = BoolOps.unreachableError();
			}
			throw failure;
		} catch (Throwable th) {
			// Checked exceptions from the managers pass through unwrapped instead of being
			// declared or wrapped.
			throw rethrow(th);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original throwable reaches the caller as is; the
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
