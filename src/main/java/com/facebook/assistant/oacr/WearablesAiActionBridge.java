package com.facebook.assistant.oacr;

import app.assistant.LoggerFacade;
import app.assistant.NativeLibLoader;
import app.assistant.Preconditions2;
import app.assistant.StringUtils;

/**
 * JNI bridge for wearable AI action logging.
 */
public final class WearablesAiActionBridge {

  public static final WearablesAiActionBridge INSTANCE = new WearablesAiActionBridge(0);

  public WearablesAiActionBridge() {}

  public WearablesAiActionBridge(int i) {}

  public static final String TAG = "WearablesAiActionBridge";

  /**
   * Set only by initialize. It stays false until nativeInit has returned true.
   */
  public static boolean initialized = false;

  /**
   * Loads the native library and initializes the bridge. Must be called before logging events.
   *
   * @return true if initialization succeeded, false if the native library is not available.
   */
  public static boolean initialize() {
    // An UnsatisfiedLinkError from loading or nativeInit is logged and returns false. If
    // loadLibrary is what fails, initialized keeps its old value. Other errors propagate.
    try {
      NativeLibLoader.loadLibrary("oacr_jni");
      initialized = nativeInit();
      LoggerFacade.logDebugMessage(TAG, StringUtils.concatWithBool("initialize: initialized=", initialized));
      return initialized;
    } catch (UnsatisfiedLinkError e) {
      LoggerFacade.logWarningThrowable(TAG, "initialize: native library not loaded", e);
      return false;
    }
  }

  /** Returns true if the bridge is initialized, trying to initialize it first if needed. */
  public static boolean isAvailable() {
    // While the bridge is uninitialized, every call retries initialize. A missing library
    // therefore costs a load attempt and a warning on each call.
    if (!initialized) {
      initialize();
    }
    return initialized;
  }

  /**
   * Logs a wearable UX template AI action metric. The event is dropped if the bridge is not
   * initialized.
   */
  public static void logUxTemplateAction(
      String dispatcherName,
      int sessionId,
      int actionStatusCode,
      String executionResult,
      int applicationType,
      String[] experimentNames,
      long[] experimentIds,
      boolean[] experimentGroups,
      String[] eventNames,
      int[] eventDuration,
      String[] experimentNamesOTG,
      long[] experimentNameOTG,
      long[] experimentInstanceIdOTG) {
    // These null checks run before the initialized check, so null arguments are rejected even when
    // the event would be dropped. executionResult is not among the checked values.
    Preconditions2.checkNotNullParameters(dispatcherName, experimentNames, experimentIds, 0);
    Preconditions2.checkAllNotNull(experimentGroups, eventNames, eventDuration, experimentNamesOTG);
    Preconditions2.checkNotNullParameter(experimentNameOTG, 11);
    Preconditions2.checkNotNullParameter(experimentInstanceIdOTG, 12);
    // This method never initializes the bridge itself. Callers must call initialize or isAvailable
    // first, or every event is dropped.
    if (!initialized) {
      LoggerFacade.logWarnMessage(TAG, "logUxTemplateAction: bridge not initialized, dropping event");
      return;
    }
    nativeLogUxTemplateAction(
        dispatcherName,
        sessionId,
        actionStatusCode,
        executionResult,
        applicationType,
        experimentNames,
        experimentIds,
        experimentGroups,
        eventNames,
        eventDuration,
        experimentNamesOTG,
        experimentNameOTG,
        experimentInstanceIdOTG);
  }

  /** Native counterpart of {@link #logUxTemplateAction}. */
  public static final native void nativeLogUxTemplateAction(
      String dispatcherName,
      int sessionId,
      int actionStatusCode,
      String executionResult,
      int applicationType,
      String[] experimentNames,
      long[] experimentIds,
      boolean[] experimentGroups,
      String[] eventNames,
      int[] eventDuration,
      String[] experimentNamesOTG,
      long[] experimentNameOTG,
      long[] experimentInstanceIdOTG);

  /**
   * Initializes the native bridge. Called from {@link #initialize()}.
   *
   * @return true if the native layer is ready.
   */
  public static final native boolean nativeInit();
}
