/*
 * Contract for reading every device config as a raw Map and for refreshing it.
 */
package com.facebook.assistant.sdk.mobileconfig;

import java.util.Map;

public interface OacrConfigInterface {
  Map getAllOacrDeviceConfigs();
  void refreshOacrDeviceConfigs();
}
