package com.lorletix.common.settings.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISettingsProvider extends IInterface {
  /**
   * The replace turns each '$' into '.', so this equals the interface's fully qualified name.
   */
  public static final java.lang.String DESCRIPTOR = "com$oculus$common$settings$aidl$ISettingsProvider".replace('$', '.');

  /** The value of the setting with this key, as text, or null when it has none. */
  String getString(String key) throws RemoteException;

  /** Stores the setting's value (as text); true when the provider took it. */
  boolean putString(String key, String value) throws RemoteException;
}
