package app.assistant;

import com.lorletix.assistant.api.OculusAssistantTextSDK;

/**
 * Holds the text SDK instance, fixed at construction, alongside SdkCallbackBase.
 */
public final class SdkHolder extends SdkCallbackBase {
  public final OculusAssistantTextSDK sdk;

  public SdkHolder(final OculusAssistantTextSDK sdk) {
    super();
    this.sdk = sdk;
  }
}
