package com.lorletix.auth.libraries.accountauth;

import app.assistant.AccountAuthUtilContinuation;
import app.assistant.BoolOps;
import app.assistant.CacheResult;
import app.assistant.CoroutineLauncher;
import app.assistant.Exceptions;
import app.assistant.Logger2;
import app.assistant.OculusAccountAuthTelemetry;
import app.assistant.ResultUtils;
import app.assistant.SecureStore;
import app.assistant.StreamEventListener;
import app.assistant.StringBuilders;
import app.assistant.TextConcat;
import app.assistant.TokenFetchMode;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;

import com.facebook.quicklog.LightweightQuickPerformanceLogger;
import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stateless helper. Callers share INSTANCE and pass every dependency into each call.
 */
public final class AccountAuthUtil {
    public static final AccountAuthUtil INSTANCE = new AccountAuthUtil(0);

    public AccountAuthUtil() {}

    /**
     * Returns the name of the running process whose pid is this process's pid. Falls back to the
     * package name when the activity service is not an ActivityManager, when no processes are
     * listed, or when none matches.
     */
    public static final String getProcessName(Context context) {
        Object systemService = context.getSystemService("activity");
        if (systemService instanceof ActivityManager) {
            ActivityManager manager = (ActivityManager) systemService;
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            // getRunningAppProcesses can return null. Treating null as an empty list lets the loop
            // fall through to the package-name fallback.
            List processes = runningAppProcesses == null ? EmptyList.INSTANCE : runningAppProcesses;
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : (List<ActivityManager.RunningAppProcessInfo>) processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /*
    This will invalidate the OC token cached in secure store for the given cache key.
     */
    public static final void invalidateToken(AccountManager accountManager, StreamEventListener qplLogger,
            SecureStore secureStore, Integer qplLoggerInstanceKey, String cacheKeyForTokenStore) {
        // Markers are only written when an instance key is given. qplLogger is then cast to
        // OculusAccountAuthTelemetry, so any other listener type fails with ClassCastException.
        if (qplLoggerInstanceKey != null) {
            int instanceKey = qplLoggerInstanceKey;
            LightweightQuickPerformanceLogger performanceLogger =
                    ((OculusAccountAuthTelemetry) qplLogger).performanceLogger;
            performanceLogger.markerPoint(189415311, instanceKey,
                    TextConcat.concat("start_invalidate_token_", cacheKeyForTokenStore, StringBuilders.create()),
                    "com.lorletix");
            performanceLogger.markerPoint(189412696, instanceKey,
                    TextConcat.concat("start_invalidate_token_", cacheKeyForTokenStore, StringBuilders.create()),
                    "com.lorletix");
        }
        // The stored value must be read before remove, because it is the token handed to
        // AccountManager. Reading it afterwards would lose it.
        String tokenToInvalidate = secureStore.get(cacheKeyForTokenStore);
        secureStore.remove(cacheKeyForTokenStore);
        // This clears the token from AccountManager's cache for the "com.lorletix" account type, so
        // its next request cannot return the same cached token.
        accountManager.invalidateAuthToken("com.lorletix", tokenToInvalidate);
        if (qplLoggerInstanceKey != null) {
            int instanceKey = qplLoggerInstanceKey;
            LightweightQuickPerformanceLogger performanceLogger =
                    ((OculusAccountAuthTelemetry) qplLogger).performanceLogger;
            // Success markers are reached only if the store calls and the invalidation all
            // returned. An exception propagates with only the start markers logged.
            performanceLogger.markerPoint(189415311, instanceKey,
                    TextConcat.concat("token_invalidation_success_", cacheKeyForTokenStore, StringBuilders.create()));
            performanceLogger.markerPoint(189412696, instanceKey,
                    TextConcat.concat("token_invalidation_success_", cacheKeyForTokenStore, StringBuilders.create()));
        }
    }

    /*
    This will give back a token for the token type given by using following strategies:

    RELIABILITY: always fetch the latest token from the account manager
    PERFORMANCE: check in secure store first and if not available fetch from the account manager,
    then save the fetched token in secure store

    Returns COROUTINE_SUSPENDED while the fetch is suspended.
     */
    public final Object getToken(Account account, TokenFetchMode fetchMode, StreamEventListener qplLogger,
            SecureStore tokenStore, VrAccountManager vrAccountManager, HzAccountManager hzAccountManager,
            Integer qplLoggerInstanceKey, String cacheKeyForTokenStore, String tokenType, String appId,
            Continuation continuation, CoroutineContext coroutineContext) {
        // These locals start as the parameters. On a resume into state 1 they are replaced from
        // the frame slots.
        SecureStore store = tokenStore;
        String cacheKey = cacheKeyForTokenStore;
        StreamEventListener logger = qplLogger;
        Integer instanceKey = qplLoggerInstanceKey;
        SecureStore memoryCache = null;
        AccountAuthUtilContinuation frame;
        reuseFrame: {
            // A passed-in frame is reused only when it is this method's own continuation with the
            // top bit of label set, which marks a resume. Clearing the bit restores the saved
            // state. Otherwise a new frame wraps the caller's continuation.
            if (continuation instanceof AccountAuthUtilContinuation) {
                frame = (AccountAuthUtilContinuation) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break reuseFrame;
                }
            }
            frame = new AccountAuthUtilContinuation(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is the first entry. State 1 resumes after the PERFORMANCE fetch and still has to
        // write the cache. State 2 resumes after the RELIABILITY fetch and returns the result
        // unchanged.
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw BoolOps.unreachableError();
                }
                // RELIABILITY results are returned without touching the secure store, so that mode
                // never writes the cache.
                ResultUtils.throwOnFailure(result);
                return result;
            }
            // Restores the values saved just before the PERFORMANCE fetch, because the parameters
            // of a resumed call do not carry them.
            instanceKey = (Integer) frame.L$5;
            logger = (StreamEventListener) frame.L$4;
            cacheKey = (String) frame.L$3;
            memoryCache = (SecureStore) frame.L$2;
            store = (SecureStore) frame.L$1;
            ResultUtils.throwOnFailure(result);
        } else {
            ResultUtils.throwOnFailure(result);
            // A null fetchMode, or any mode other than PERFORMANCE and RELIABILITY, returns null
            // without fetching.
            if (fetchMode != TokenFetchMode.PERFORMANCE) {
                if (fetchMode == TokenFetchMode.RELIABILITY) {
                    // Always get latest token from account manager
                    frame.label = 2;
                    result = CoroutineLauncher.runWithContext(frame, coroutineContext,
                            new AccountAuthUtil$getTokenFromHzAccountManager$2(account, qplLogger, vrAccountManager,
                            hzAccountManager, qplLoggerInstanceKey, appId, tokenType, null, false));
                    if (result == suspended) {
                        return suspended;
                    }
                    return result;
                }
                return null;
            }
            // First get token from secure store and if not available fetch from account manager
            if (qplLoggerInstanceKey != null) {
                int key = qplLoggerInstanceKey;
                LightweightQuickPerformanceLogger performanceLogger =
                        ((OculusAccountAuthTelemetry) qplLogger).performanceLogger;
                performanceLogger.markerAnnotate(189415311, key, "cache_key", cacheKeyForTokenStore);
                performanceLogger.markerPoint(189415311, key, "start_token_fetch_from_cache");
            }
            // Only a non-empty stored value is returned. A null or empty value counts as a miss
            // and leads to the fetch.
            CharSequence cachedToken = tokenStore.get(cacheKeyForTokenStore);
            fetch: {
                checkCached: {
                    logCacheResult: {
                        int key;
                        CacheResult cacheResult;
                        if (cachedToken != null && cachedToken.length() != 0) {
                            Logger2.logDebugMessage("AccountAuthUtil", "Successfully fetched token from secure store");
                            if (qplLoggerInstanceKey == null) {
                                break checkCached;
                            }
                            key = qplLoggerInstanceKey;
                            cacheResult = CacheResult.CACHE_HIT;
                        } else {
                            if (qplLoggerInstanceKey == null) {
                                break logCacheResult;
                            }
                            key = qplLoggerInstanceKey;
                            cacheResult = CacheResult.CACHE_MISS;
                        }
                        OculusAccountAuthTelemetry telemetry = (OculusAccountAuthTelemetry) qplLogger;
                        // Markers are chosen by the enum ordinal, so reordering the CacheResult
                        // constants changes which marker is logged.
                        int ordinal = cacheResult.ordinal();
                        LightweightQuickPerformanceLogger performanceLogger;
                        String point;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw Exceptions.noWhenBranchMatched();
                                }
                                telemetry.performanceLogger.markerPoint(189415311, key, "get_token_from_cache_error",
                                        null);
                            } else {
                                performanceLogger = telemetry.performanceLogger;
                                performanceLogger.markerAnnotate(189415311, key, "is_cache_hit", false);
                                point = "token_not_found_in_cache";
                                performanceLogger.markerPoint(189415311, key, point);
                            }
                        } else {
                            performanceLogger = telemetry.performanceLogger;
                            performanceLogger.markerAnnotate(189415311, key, "is_cache_hit", true);
                            point = "token_found_in_cache";
                            performanceLogger.markerPoint(189415311, key, point);
                        }
                    }
                    // On a hit with no instance key, logging is skipped and control goes straight
                    // to the length check. A null value goes to the fetch, and an empty value also
                    // fails the length check and goes to the fetch.
                    if (cachedToken == null) {
                        break fetch;
                    }
                }
                if (cachedToken.length() != 0) {
                    return cachedToken;
                }
            }
            // Saves what the cache-write path needs after a suspension. Label 1 routes the resumed
            // call there.
            frame.L$0 = this;
            frame.L$1 = tokenStore;
            frame.L$2 = null;
            frame.L$3 = cacheKeyForTokenStore;
            frame.L$4 = qplLogger;
            frame.L$5 = qplLoggerInstanceKey;
            frame.label = 1;
            // The final false makes the block use vrAccountManager when it is non-null and
            // hzAccountManager otherwise.
            result = CoroutineLauncher.runWithContext(frame, coroutineContext,
                    new AccountAuthUtil$getTokenFromHzAccountManager$2(account, qplLogger, vrAccountManager,
                    hzAccountManager, qplLoggerInstanceKey, appId, tokenType, null, false));
            if (result == suspended) {
                return suspended;
            }
        }
        // Reached both after a direct return and on resume in state 1. A null or empty token skips
        // every cache write and is returned as is.
        String fetchedToken = (String) result;
        result = fetchedToken;
        if (result != null && fetchedToken.length() != 0) {
            if (instanceKey != null) {
                int key = instanceKey;
                ((OculusAccountAuthTelemetry) logger).performanceLogger.markerPoint(189415311, key,
                        "start_save_token_in_cache");
            }
            // The secure store is written first so that getLastUpdateTime returns this write's
            // timestamp, which the memory cache then copies.
            store.put(cacheKey, fetchedToken);
            if (instanceKey != null) {
                int key = instanceKey;
                ((OculusAccountAuthTelemetry) logger).performanceLogger.markerPoint(189415311, key,
                        "token_saved_in_cache");
            }
            // Save in memory cache
            if (memoryCache != null) {
                long lastUpdateTimeInStore = store.getLastUpdateTime(cacheKey);
                if (instanceKey != null) {
                    int key = instanceKey;
                    ((OculusAccountAuthTelemetry) logger).performanceLogger.markerPoint(189415311, key,
                            "start_save_token_in_memcache");
                }
                memoryCache.put(cacheKey, fetchedToken);
                memoryCache.setTimestamp(cacheKey, lastUpdateTimeInStore);
                if (instanceKey != null) {
                    int key = instanceKey;
                    ((OculusAccountAuthTelemetry) logger).performanceLogger.markerPoint(189415311, key,
                            "token_saved_in_memcache");
                    return result;
                }
            }
        }
        return result;
    }

    public AccountAuthUtil(int i) {}
}
