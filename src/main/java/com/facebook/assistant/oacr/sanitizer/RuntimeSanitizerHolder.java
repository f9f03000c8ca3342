package com.facebook.assistant.oacr.sanitizer;

import app.assistant.Errors;

import com.facebook.jni.HybridData;

/**
 * A holder for the native (C++) sanitizer.
 */
public abstract class RuntimeSanitizerHolder {
  public HybridData mHybridData;

  // Not meant to be constructed from Java.
  public RuntimeSanitizerHolder() {
    // Always throws, so Java code can never hold an instance whose mHybridData was not set up
    // natively.
    throw Errors.createAndThrow();
  }
}
