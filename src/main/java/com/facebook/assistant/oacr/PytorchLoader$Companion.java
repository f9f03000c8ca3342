/*
 * Returns the single shared PytorchLoader, created lazily with double-checked locking on the
 * PytorchLoader class. The static instance field is volatile, so the unlocked first read sees a
 * fully built object.
 */
package com.facebook.assistant.oacr;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PytorchLoader$Companion {

  public final PytorchLoader getInstance() {
    PytorchLoader localCopy = PytorchLoader.instance;
    if (localCopy == null) {
      synchronized (PytorchLoader.class) {
        localCopy = PytorchLoader.instance;
        if (localCopy == null) {
          localCopy = new PytorchLoader();
          PytorchLoader.instance = localCopy;
        }
      }
    }
    return localCopy;
  }

  public PytorchLoader$Companion() {}

  public PytorchLoader$Companion(DefaultConstructorMarker marker) {
      this();
  }

  public PytorchLoader$Companion(int i) {}
}
