/*
 * Static bridge to native code: first use of the class loads the native library and passes the app
 * context to the native init, so that call runs before any other method here.
 */
package com.lorletix.assistant.guardianutil;

import app.assistant.AppContext;
import app.assistant.NativeLibLoader;

import android.content.Context;

public class GuardianUtil {
  static {
    NativeLibLoader.loadLibrary("guardianutil_jni");
    Context context = AppContext.getContext();
    GuardianUtil.init(context);
  }

  native public static void init(Context context);
  native public static void startGuardianSetup();
  native public static float getGuardianDistance();
  native public static void openPassthrough();
  native public static void closePassthrough();
  native public static void enableHeadsetTracking(boolean enabled);
  native public static boolean isHeadsetTrackingEnabled();
}
