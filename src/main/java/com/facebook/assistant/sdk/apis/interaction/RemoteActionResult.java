/*
 * Immutable outcome of a remote action: a success flag plus an error message. The constructor
 * checks that errorMessage is non-null, so a successful result still carries a message string.
 */
package com.facebook.assistant.sdk.apis.interaction;

import app.assistant.Preconditions2;

public final class RemoteActionResult {
   public final boolean success;
   public final String errorMessage;

   public final boolean getSuccess() {
      return this.success;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public RemoteActionResult(boolean success, String errorMessage) {
      Preconditions2.checkParameterNotNull(errorMessage, 1);
      this.success = success;
      this.errorMessage = errorMessage;
   }
}
