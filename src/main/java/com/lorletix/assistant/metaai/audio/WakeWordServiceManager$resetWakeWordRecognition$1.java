/*
 * Suspend lambda that asks the manager's wake word service to reset recognition, logging before
 * and after. It has no suspension point, so only label 0 is valid. An IllegalStateException from
 * the service is logged and swallowed, so the finish message is still logged; any other exception
 * propagates to the caller.
 */
package com.lorletix.assistant.metaai.audio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.assistant.BoolOps;
import app.assistant.BinaryAction;
import app.assistant.Logger2;
import app.assistant.ResultUtils;

public final class WakeWordServiceManager$resetWakeWordRecognition$1 extends SuspendLambda implements BinaryAction {
   public int label;
   public final WakeWordServiceManager this$0;

   public WakeWordServiceManager$resetWakeWordRecognition$1(WakeWordServiceManager manager, Continuation continuation) {
      super(2, continuation);
      this.this$0 = manager;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new WakeWordServiceManager$resetWakeWordRecognition$1(this.this$0, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation builds a fresh instance, so the label starts at 0 and the scope argument
      // is ignored.
      return new WakeWordServiceManager$resetWakeWordRecognition$1(this.this$0, (Continuation)continuation).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      if(this.label != 0) {
         throw BoolOps.invalidCoroutineState();
      } else {
         ResultUtils.throwOnFailure(result);
         Logger2.logDebugMessage("WakeWordServiceManager", "Starting resetWakeWordRecognition");

         try {
            WakeWordServiceManager.getWakeWordService(this.this$0).resetWakeWordRecognition();
         } catch (IllegalStateException e) {
            Logger2.logErrorThrowable("WakeWordServiceManager", "Error in resetWakeWordRecognition", e);
         }

         Logger2.logDebugMessage("WakeWordServiceManager", "Finished resetWakeWordRecognition");
         return Unit.INSTANCE;
      }
   }
}
