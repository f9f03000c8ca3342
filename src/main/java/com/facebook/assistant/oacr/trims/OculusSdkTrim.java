/*
 * Describes and loads one trim. A static block builds a fixed OacrTrimSpec once at class load, and
 * getSpec returns that spec. load loads the oacr_oculus_sdk_trim_jni native library and then hands
 * the ComponentsSet to native code. The library has to be loaded before loadNative runs, because
 * that method has no Java body.
 */
package com.facebook.assistant.oacr.trims;

import app.assistant.BaseTrim;
import app.assistant.Logger2;
import app.assistant.NativeLibLoader;
import app.assistant.ObjectFactories;
import app.assistant.ResultPlaceholder;
import app.assistant.Preconditions2;
import app.assistant.TrimLoadCallback;

import com.facebook.assistant.oacr.ComponentsSet;
import com.facebook.assistant.oacr.config.OacrTrimSpec;

public final class OculusSdkTrim extends BaseTrim {
  public static final ResultPlaceholder Companion = new ResultPlaceholder(0);
  public static final String LIBRARY_NAME = "oacr_oculus_sdk_trim_jni";
  public static final OacrTrimSpec _spec;

  public static final native void loadNative(ComponentsSet components);

  /**
   * Static bridge that gives other code a way to reach the native loadNative entry point.
   */
  public static final void access$loadNative(ComponentsSet components) {
    loadNative(components);
  }

  @Override
  public OacrTrimSpec getSpec() {
      OacrTrimSpec spec = _spec;
      Preconditions2.checkNotNull(spec);
      return spec;
   }

  @Override
  public void load(ComponentsSet components, TrimLoadCallback callback){
    // The callback argument is never used here; the two log lines are the only signs that loading
    // started and finished.
    Preconditions2.checkParameterNotNull(components, 0);
    Logger2.logInfoMessage("OculusSdkTrim", "Starting to load trim");
    NativeLibLoader.loadLibrary("oacr_oculus_sdk_trim_jni");
      loadNative(components);
    Logger2.logInfoMessage("OculusSdkTrim", "Finished loading trim");
  }

  public OculusSdkTrim(int i) {
   }

  public OculusSdkTrim() {
  }

  static {
     // Field values for the trim spec.
     Object[] values = new Object[8];
     values[0] = "oculus_sdk";
     Boolean off = false;
     values[1] = off;
     Boolean on = true;
     values[2] = on;
     values[3] = off;
     values[4] = "ondevice";
     values[5] = off;
     // Only slots 0 to 5 are filled, so slots 6 and 7 stay null. The array goes to the factory
     // with the count 6, and the factory's result becomes the spec's field values.
     Object[] fields = ObjectFactories.storeAndBuild(on, values, 6);
     OacrTrimSpec spec = new OacrTrimSpec(0);
     spec.setFieldValues("com.facebook.assistant.oacr.config.OacrTrimSpec", fields);
     _spec = spec;
  }
}
