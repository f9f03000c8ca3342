/*
 * Immutable pair of a caller kind and an app id. toString ignores both fields and returns the same
 * fixed label for every instance.
 */
package com.facebook.garvoria.common.implementations.components.imagenode.log;

import app.assistant.GarvoriaFunctionNode;

public final class GarvoriaImageCallerContext {
  public final String appId;
  public final GarvoriaFunctionNode callerKind;

  @Override
  public final String toString() {
    return "GarvoriaImageComponent";
  }

  public GarvoriaImageCallerContext(GarvoriaFunctionNode callerKind, String appId) {
    super();
    this.callerKind = callerKind;
    this.appId = appId;
  }
}
