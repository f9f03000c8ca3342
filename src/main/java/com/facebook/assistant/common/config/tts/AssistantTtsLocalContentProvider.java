/*
 * Declares one field, ttsConfig, built at construction by passing this instance to
 * ProviderRefs.refAt and wrapping the result with Preconditions2.lazyOf.
 */
package com.facebook.assistant.common.config.tts;

import app.assistant.ComponentAccessProviderA;
import app.assistant.Lazy2;
import app.assistant.Preconditions2;
import app.assistant.ProviderRefs;

public final class AssistantTtsLocalContentProvider extends ComponentAccessProviderA {

  public final Lazy2 ttsConfig = Preconditions2.lazyOf(ProviderRefs.refAt(this, 45));
}
