package com.lorletix.common.settings.aidl;

import android.os.IInterface;

public interface ISettingsProvider extends IInterface {
  /**
   * The replace turns each '$' into '.', so this equals the interface's fully qualified name.
   */
  public static final java.lang.String DESCRIPTOR = "com$oculus$common$settings$aidl$ISettingsProvider".replace('$', '.');
}
