/*
 * Coroutine body started by PytorchLoader.loadPytorchOperatorsAsync. It runs the native load,
 * then, under the loader's lock, records loaded and finished and takes the current promise. It
 * completes that promise after leaving the lock. create builds a fresh copy bound to the same
 * loader, and invoke runs that copy from its first step.
 */
package com.facebook.assistant.oacr;

import app.assistant.BinaryAction;
import kotlinx.coroutines.CoroutineScope;
import app.assistant.LoggerFacade;
import app.assistant.ResultUtils;
import app.assistant.StringUtil;

import com.facebook.assistant.oacr.utils.OacrPromise;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PytorchLoader$loadPytorchOperatorsAsync$1 extends SuspendLambda implements BinaryAction {
   public int label;
   public final PytorchLoader owner;

   public PytorchLoader$loadPytorchOperatorsAsync$1(PytorchLoader loader, Continuation completion) {
      super(2, completion);
      this.owner = loader;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return invoke((CoroutineScope) scope, (Continuation) completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PytorchLoader$loadPytorchOperatorsAsync$1(this.owner, completion));
   }

   public final Object invoke(CoroutineScope scope, Continuation completion) {
      return ((PytorchLoader$loadPytorchOperatorsAsync$1)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // The body has a single step, so only label 0 is valid; resuming with any other label
      // throws.
      if(this.label != 0) {
         throw StringUtil.newIllegalStateException();
      } else {
         ResultUtils.throwOnFailure(result);
         // The load runs before the lock is taken, so an await call is not blocked while the
         // library loads.
         boolean wasLoaded = this.owner.performPytorchLoading();
         // loaded and finished are set before the promise is read, so an await that arrives
         // afterwards sees finished and completes its own promise.
         OacrPromise promise;
         synchronized (this.owner) {
         this.owner.loaded.set(wasLoaded);
         this.owner.finished.set(true);
         LoggerFacade.logInfoMessage("PytorchLoader", "await call, calling on complete from the scope");
         promise = this.owner.promise;
         }
         // The promise is null when no await has run yet; such a later await sees finished and
         // completes its own promise.
         if (promise != null) {
            promise.onComplete(null);
         }

         return Unit.INSTANCE;
      }
   }
}
