/*
 * Resolves the device's default com.lorletix account once per provider and obtains its tokens
 * through AccountAuthUtil.getToken, passing this provider's fetch mode, stores, account managers
 * and coroutine context. fetchToken maps the token type and app id to a secure-store cache key.
 * Before fetching, it invalidates a stored DSAT that is too old. It reports failures to the logger
 * and rethrows them. The two prefetch methods each draw a random logger instance key, report a
 * flow start, call fetchToken, and then report success or failure by whether the token is
 * non-empty. All three methods share ProviderContinuation, whose $t tag tells their frames apart.
 */
package com.lorletix.auth.libraries.accountauth;

import app.assistant.AuthResultStatus;
import app.assistant.BoolOps;
import app.assistant.ClassRefs;
import app.assistant.Exceptions;
import app.assistant.FeatureGate;
import app.assistant.Logger2;
import app.assistant.MemorySecureStore;
import app.assistant.OculusAccountAuthTelemetry;
import app.assistant.Preconditions3;
import app.assistant.ProviderContinuation;
import app.assistant.ResultUtils;
import app.assistant.SecureStore;
import app.assistant.StreamEventListener;
import app.assistant.StringBuilders;
import app.assistant.CommonUtils;
import app.assistant.TokenFetchMode;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.lorletix.os.VrAccountManager;

import horizonos.supplement.accountauth.HzAccountManager;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Fetches tokens for the default "com.lorletix" account. It applies an age limit to stored DSAT
 * tokens and offers prefetch calls that report their own telemetry.
 */
public final class OculusAccountAuthProvider {
  /**
   * Set by the first fetch; a null lookup leaves it null, so the next call looks up the account
   * again.
   */
  public Account cachedAccount;
  public final Context context;
  public final StreamEventListener logger;
  public final HzAccountManager hzAccountManager;
  public final AccountManager accountManager;
  public final SecureStore tokenStore;
  public final CoroutineContext coroutineContext;
  public final TokenFetchMode fetchMode;
  /**
   * A MemorySecureStore created per provider in the constructor rather than supplied by callers.
   */
  public final SecureStore memoryCache;
  public final VrAccountManager vrAccountManager;

  public OculusAccountAuthProvider(
      AccountManager accountManager,
      Context context,
      TokenFetchMode accountAuthMode,
      StreamEventListener logger,
      SecureStore tokenStore,
      VrAccountManager vrAccountManager,
      HzAccountManager hzAccountManager,
      CoroutineContext coroutineContext) {
    MemorySecureStore memorySecureStore = new MemorySecureStore();
    this.context = context;
    this.logger = logger;
    this.hzAccountManager = hzAccountManager;
    this.accountManager = accountManager;
    this.tokenStore = tokenStore;
    this.coroutineContext = coroutineContext;
    this.fetchMode = accountAuthMode;
    this.memoryCache = memorySecureStore;
    this.vrAccountManager = vrAccountManager;
  }

  // Returns the token, or COROUTINE_SUSPENDED while the fetch is suspended.
  public static final Object fetchToken(
      OculusAccountAuthProvider provider,
      String appId,
      String type,
      Continuation continuation,
      int qplLoggerInstanceKey) {
    try {
      OculusAccountAuthProvider resumedProvider = provider;
      ProviderContinuation frame;
      reuseFrame: {
        // Tag 0 marks frames owned by fetchToken, while the prefetch methods use 1 and 2, so one
        // method never resumes another's frame.
        if (continuation instanceof ProviderContinuation
            && ((ProviderContinuation) continuation).$t == 0) {
          frame = (ProviderContinuation) continuation;
          int label = frame.label;
          if ((label & 0x80000000) != 0) {
            frame.label = label - Integer.MIN_VALUE;
            break reuseFrame;
          }
        }
        frame = new ProviderContinuation(provider, continuation, 0);
      }
      Object result = frame.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = frame.label;
      Exception failure;
      if (label == 0) {
        ResultUtils.throwOnFailure(result);
        Account account = provider.cachedAccount;
        if (account == null) {
          account = provider.vrAccountManager.getDefaultAccount("com.lorletix");
          provider.cachedAccount = account;
        }
        Object token = null;
        // With no account, the error is reported, ACCOUNT_NOT_FOUND is logged as the flow result,
        // and null is returned without throwing.
        if (account == null) {
          Exceptions.reportError(
              type, ": Oculus account does not exist. Cannot get token", "OculusAccountAuthProvider");
          provider.logger.onFullFlowTokenFetchResult(
              AuthResultStatus.ACCOUNT_NOT_FOUND, null, qplLoggerInstanceKey);
        } else {
          String cacheKey;
          // Examples: type "" with app id 42 gives oc_uat_42, type dsat with no app id gives
          // oc_dsat, and any other type gives oc_userid whatever the app id.
          if (Preconditions3.areEqual(type, "")) {
            if (appId != null) {
              cacheKey = CommonUtils.concatTwoToString("oc_uat_", appId, StringBuilders.create());
            } else {
              cacheKey = "oc_uat";
            }
          } else if (Preconditions3.areEqual(type, "dsat")) {
            if (appId != null) {
              cacheKey = CommonUtils.concatTwoToString("oc_dsat_", appId, StringBuilders.create());
            } else {
              cacheKey = "oc_dsat";
            }
          } else {
            cacheKey = "oc_userid";
          }
          try {
            if (Preconditions3.areEqual(type, "dsat")) {
              Preconditions3.areEqual(provider.context.getPackageName(), "com.lorletix.store");
              // Gate 83 selects a 7-day limit; otherwise the limit is 1 day.
              int expiryDays = FeatureGate.isEnabled(83) ? 7 : 1;
              SecureStore tokenStore = provider.tokenStore;
              long expiryMillis = TimeUnit.DAYS.toMillis(expiryDays);
              StreamEventListener logger = provider.logger;
              Integer instanceKey = Integer.valueOf(qplLoggerInstanceKey);
              long lastUpdateTime = tokenStore.getLastUpdateTime(cacheKey);
              long currentTimeMillis = System.currentTimeMillis();
              boolean expired;
              // A zero timestamp never counts as expired. With the 1-day limit of 86,400,000 ms, a
              // token saved 90,000,000 ms ago is expired, and its marker carries the key and
              // timestamp, such as oc_dsat;12345.
              if (lastUpdateTime != 0L && currentTimeMillis - lastUpdateTime > expiryMillis) {
                expired = true;
                int key = instanceKey;
                ((OculusAccountAuthTelemetry) logger)
                    .performanceLogger
                    .markerPoint(
                        189415311,
                        key,
                        "cached_token_expired",
                        ClassRefs.appendAndBuild(
                            BoolOps.newBuilder(cacheKey).append(';'), lastUpdateTime));
              } else {
                expired = false;
              }
              if (expired) {
                // Invalidating before getToken means a PERFORMANCE fetch misses the store and
                // fetches a fresh token.
                AccountAuthUtil.invalidateToken(
                    provider.accountManager,
                    logger,
                    tokenStore,
                    Integer.valueOf(qplLoggerInstanceKey),
                    cacheKey);
              }
            }
            AccountAuthUtil util = AccountAuthUtil.INSTANCE;
            // The provider and key are saved before getToken may suspend, so a failure seen in
            // resumed state 1 is still reported to the right logger under the right key.
            frame.L$0 = provider;
            frame.I$0 = qplLoggerInstanceKey;
            frame.label = 1;
            token =
                util.getToken(
                    account,
                    provider.fetchMode,
                    provider.logger,
                    provider.tokenStore,
                    provider.vrAccountManager,
                    provider.hzAccountManager,
                    Integer.valueOf(qplLoggerInstanceKey),
                    cacheKey,
                    type,
                    appId,
                    frame,
                    provider.coroutineContext);
          } catch (Exception e) {
            // Synchronous failures, including ones from invalidation, are reported as FAILURE with
            // the exception text and then rethrown.
            failure = e;
            resumedProvider.logger.onFullFlowTokenFetchResult(
                AuthResultStatus.FAILURE, failure.toString(), qplLoggerInstanceKey);
            throw failure;
          }
          // When getToken suspends, the result arrives in resumed state 1. A token returned at
          // once, null included, is returned here with no success report.
          if (token == suspended) {
            return suspended;
          }
        }
        return token;
      }
      if (label != 1) {
        throw BoolOps.unreachableError();
      }
      // Restores the saved key and provider; a failure carried by the resume value is reported and
      // rethrown in the same way as a synchronous one.
      qplLoggerInstanceKey = frame.I$0;
      resumedProvider = (OculusAccountAuthProvider) frame.L$0;
      try {
        ResultUtils.throwOnFailure(result);
        return result;
      } catch (Exception e) {
        failure = e;
      }
      resumedProvider.logger.onFullFlowTokenFetchResult(
          AuthResultStatus.FAILURE, failure.toString(), qplLoggerInstanceKey);
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Fetches the DSAT with no app id, so the cache key is oc_dsat. Exceptions propagate after
   * fetchToken has reported them. A missing account returns null, so FAILURE is reported here
   * after fetchToken's ACCOUNT_NOT_FOUND.
   */
  public final Object prefetchDsatToken(Continuation continuation) {
    OculusAccountAuthProvider provider = this;
    ProviderContinuation frame;
    int label;
    // The frame is reused only when it belongs to this method (tag 1) and carries the resume bit.
    if (continuation instanceof ProviderContinuation
        && (frame = (ProviderContinuation) continuation).$t == 1
        && ((label = frame.label) & 0x80000000) != 0) {
      frame.label = label - Integer.MIN_VALUE;
    } else {
      frame = new ProviderContinuation(this, continuation, 1);
    }
    Object result = frame.result;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = frame.label;
    int instanceKey;
    if (state != 0) {
      if (state != 1) {
        throw BoolOps.unreachableError();
      }
      instanceKey = frame.I$0;
      provider = (OculusAccountAuthProvider) frame.L$0;
      ResultUtils.throwOnFailure(result);
    } else {
      ResultUtils.throwOnFailure(result);
      StreamEventListener listener = logger;
      // The random key ties together the start event, every marker inside the fetch, and the final
      // result for this one prefetch.
      instanceKey = ((OculusAccountAuthTelemetry) listener).random.nextInt();
      listener.onFullFlowTokenFetchStart(
          "com.lorletix",
          "dsat",
          null,
          AccountAuthUtil.getProcessName(context),
          fetchMode.toString(),
          instanceKey,
          true,
          false);
      Logger2.logDebugMessage(
          "OculusAccountAuthProvider",
          "prefetchOcDSATAndSaveInCache: Prefetching OC DSAT from HzAccountManager");
      frame.L$0 = this;
      frame.I$0 = instanceKey;
      frame.label = 1;
      // If this suspends, the resumed call enters state 1 and reads the key back from I$0.
      result = fetchToken(this, null, "dsat", frame, instanceKey);
      if (result == suspended) {
        return suspended;
      }
    }
    CharSequence token = (String) result;
    StreamEventListener listener;
    AuthResultStatus status;
    String message;
    // Success means a non-empty string; null and empty both count as failure.
    if (token != null && token.length() != 0) {
      listener = provider.logger;
      status = AuthResultStatus.SUCCESS;
      message = null;
    } else {
      listener = provider.logger;
      status = AuthResultStatus.FAILURE;
      message = "null or empty token";
    }
    listener.onFullFlowTokenFetchResult(status, message, instanceKey);
    // Returns Unit, so the token itself is not handed to the caller.
    return Unit.INSTANCE;
  }

  /**
   * Follows the same flow as prefetchDsatToken, but with type "" and frame tag 2, so the cache key
   * is oc_uat.
   */
  public final Object prefetchUatToken(Continuation continuation) {
    OculusAccountAuthProvider provider = this;
    ProviderContinuation frame;
    int label;
    if (continuation instanceof ProviderContinuation
        && (frame = (ProviderContinuation) continuation).$t == 2
        && ((label = frame.label) & 0x80000000) != 0) {
      frame.label = label - Integer.MIN_VALUE;
    } else {
      frame = new ProviderContinuation(this, continuation, 2);
    }
    Object result = frame.result;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = frame.label;
    int instanceKey;
    if (state != 0) {
      if (state != 1) {
        throw BoolOps.unreachableError();
      }
      instanceKey = frame.I$0;
      provider = (OculusAccountAuthProvider) frame.L$0;
      ResultUtils.throwOnFailure(result);
    } else {
      ResultUtils.throwOnFailure(result);
      StreamEventListener listener = logger;
      instanceKey = ((OculusAccountAuthTelemetry) listener).random.nextInt();
      listener.onFullFlowTokenFetchStart(
          "com.lorletix",
          "",
          null,
          AccountAuthUtil.getProcessName(context),
          fetchMode.toString(),
          instanceKey,
          true,
          false);
      Logger2.logDebugMessage(
          "OculusAccountAuthProvider",
          "prefetchOcUATAndSaveInCache: Prefetching OC UAT from HzAccountManager");
      frame.L$0 = this;
      frame.I$0 = instanceKey;
      frame.label = 1;
      result = fetchToken(this, null, "", frame, instanceKey);
      if (result == suspended) {
        return suspended;
      }
    }
    CharSequence token = (String) result;
    StreamEventListener listener;
    AuthResultStatus status;
    String message;
    if (token != null && token.length() != 0) {
      listener = provider.logger;
      status = AuthResultStatus.SUCCESS;
      message = null;
    } else {
      listener = provider.logger;
      status = AuthResultStatus.FAILURE;
      message = "null or empty token";
    }
    listener.onFullFlowTokenFetchResult(status, message, instanceKey);
    return Unit.INSTANCE;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked throwable from the catch blocks above leave this method
    // unwrapped, although none is declared.
    throw (T) thrown;
  }
}
