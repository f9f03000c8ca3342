package com.facebook.distribgw.client;

import app.assistant.NativeLibLoader;

/**
 * Bridge to the native distribgw flipper plugin logger.
 */
public class DGWFlipperPluginLogger {
  /**
   * Call the native distribgw flipper plugin logger.
   *
   * @param key event key
   * @param value event value
   */
  public static native void nativeLogEvent(
      String key,
      String value
  );

  /**
   * Check with native distribgw flipper plugin logger
   * if the feature is currently enabled
   *
   * @return boolean enabled Is the feature enabled and should be logged
   */
  public static native boolean nativeIsFlipperEnabled();

  static {
    // Loaded when the class initializes, so both native methods are bound before any call reaches
    // them.
    NativeLibLoader.load("distribgw-jni");
  }
}
