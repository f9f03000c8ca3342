/*
 * Acts as a coroutine context element that writes uncaught coroutine failures to the Android error
 * log, passing the throwable so its stack trace is kept; nothing is rethrown or recovered.
 */
package com.lorletix.systemux.sharing.aidl.client;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Logs coroutine exceptions that were not handled elsewhere. */
public final class CameraBarLaunchClient$special$$inlined$CoroutineExceptionHandler$1 extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler {
  public CameraBarLaunchClient$special$$inlined$CoroutineExceptionHandler$1(CoroutineContext.Key key) {
    // The key given here is how a coroutine context finds this handler.
    super(key);
  }

  @Override // kotlinx.coroutines.CoroutineExceptionHandler
  public void handleException(CoroutineContext context, Throwable exception) {
    Log.e("CameraBarLaunchClient", "Uncaught coroutine exception", exception);
  }
}
