/*
 * Connects an upstream suspend function to a collector, in one of three ways chosen by kind. Kind
 * 0 is a hand-built state machine whose progress lives in a ContinuationImpl frame, labelled 0 to
 * 3, so it can suspend and resume. It collects upstream, and afterwards runs the action either as
 * a completion step with a ScopedContinuation or, on failure, through ExceptionHandler. Other
 * kinds only wrap the collector with action and forward the call to upstream.
 */
package app.assistant;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

/**
 * kind picks the behaviour: 0 collects upstream and then runs action as a completion handler; 1
 * wraps the collector in a DropWhileCollector; any other value wraps it in a
 * SwitchingContinuation.
 */
public final class SuspendWrapper implements SuspendFunction {
   public final int kind;
   /**
    * Cast to SuspendFunction in every branch, so it must implement that interface.
    */
   public final Object upstream;
   /**
    * Cast to TernaryFunction for kind 0; for the other kinds, passed uncast into the wrapping
    * collector.
    */
   public final Object action;

   public SuspendWrapper(Object action, int kind, Object upstream) {
      this.kind = kind;
      this.upstream = upstream;
      this.action = action;
   }

   @Override
   public Object intercept(Continuation continuation, Continuation2 collector) {
      try {
         SuspendWrapper owner = this;
         SuspendFunction target;
         Continuation2 targetCollector;
         switch(this.kind) {
         case 0:
            {
               boolean reusable;
               // Frames built by this branch carry type 16, so only those are candidates for
               // reuse.
               if(continuation instanceof ContinuationImpl) {
                  reusable = ((ContinuationImpl)continuation).type == 16;
               } else {
                  reusable = false;
               }

               // Reuses the caller's frame when it was created by this function.
               ContinuationImpl frame;
               reuse: {
                  if(reusable) {
                     frame = (ContinuationImpl)continuation;
                     int current = frame.label;
                     // The sign bit marks a frame being re-entered. Subtracting Integer.MIN_VALUE
                     // clears it, so 0x80000001 becomes label 1.
                     if((current & 0x80000000) != 0) {
                        frame.label = current - Integer.MIN_VALUE;
                        break reuse;
                     }
                  }

                  // Any other continuation gets a fresh frame that wraps the caller and starts at
                  // label 0.
                  frame = new ContinuationImpl(this, continuation, 16);
               }

               Object result = frame.result;
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               int label = frame.label;
               ContinuationBase scoped;
               finished: {
                  Throwable error;
                  collected: {
                     // Labels: 0 is a fresh start, 1 resumes after upstream collection, 2 resumes
                     // after the failure handler, and 3 resumes after the completion action. Any
                     // other label throws.
                     if(label != 0) {
                        if(label != 1) {
                           if(label == 2) {
                              // slot0 holds the collection error. A failed handler result is
                              // thrown first; otherwise the saved error is rethrown.
                              Throwable saved = (Throwable)frame.slot0;
                              ResultUtils.throwOnFailure(result);
                              throw saved;
                           }
                           if(label != 3) {
                              throw StringUtil.newResumeException();
                           }
                           // The scoped continuation kept in slot0 is released before a failure is
                           // rethrown. On success, the final release below handles it.
                           scoped = (ContinuationBase)frame.slot0;
                           try {
                              ResultUtils.throwOnFailure(result);
                              break finished;
                           } catch (Throwable e) {
                              scoped.releaseIntercepted();
                              throw e;
                           }
                        }
                        // Locals do not survive suspension, so owner and collector are restored
                        // from the frame slots.
                        collector = (Continuation2)frame.slot1;
                        owner = (SuspendWrapper)frame.slot0;
                        try {
                           ResultUtils.throwOnFailure(result);
                           break collected;
                        } catch (Throwable e) {
                           error = e;
                        }
                     } else {
                        ResultUtils.throwOnFailure(result);
                        try {
                           SuspendFunction upstreamFunction = (SuspendFunction)this.upstream;
                           // State is saved before the call, so a later resume enters at label 1
                           // with this and collector in the slots.
                           ContinuationImpl.saveState(this, collector, frame, 1);
                           // On suspension, COROUTINE_SUSPENDED propagates to the caller and the
                           // frame resumes this method later.
                           if(upstreamFunction.intercept(frame, collector) == suspended) {
                              return suspended;
                           }
                           break collected;
                        } catch (Throwable e) {
                           error = e;
                        }
                     }

                     // Collection failed: let the action handle the failure.
                     Failure failure = new Failure(error);
                     TernaryFunction completion = (TernaryFunction)owner.action;
                     ContinuationImpl.saveState(error, null, frame, 2);
                     // If the handler finishes without suspending, the original error is rethrown.
                     if(ExceptionHandler.handle(error, frame, completion, failure) != suspended) {
                        throw error;
                     }
                     return suspended;
                  }

                  CoroutineContext context = frame.getContext();
                  // On the success path, the collector is bound to the frame's context before the
                  // action receives it along with a null argument.
                  scoped = new ScopedContinuation(context, collector);
                  try {
                     TernaryFunction completion = (TernaryFunction)owner.action;
                     ContinuationImpl.saveState(scoped, null, frame, 3);
                     if(completion.combine3(scoped, null, frame) == suspended) {
                        return suspended;
                     }
                     break finished;
                  } catch (Throwable e) {
                     scoped.releaseIntercepted();
                     throw e;
                  }
               }

               // Reached both after a direct finish and after a label-3 resume; each failing path
               // releases in its own catch instead.
               scoped.releaseIntercepted();
               return Unit.INSTANCE;
            }
         case 1:
            {
               // A fresh flag per intercept call, so no state carries over between collections.
               Ref.BooleanRef noOp = new Ref.BooleanRef();
               target = (SuspendFunction)this.upstream;
               Object value = this.action;
               targetCollector = new DropWhileCollector(value, noOp, collector, 3);
               break;
            }
         default:
            {
               target = (SuspendFunction)this.upstream;
               Object value = this.action;
               targetCollector = new SwitchingContinuation(value, 9, collector);
               break;
            }
         }

         // Non-zero kinds pass suspension through unchanged and map every other result to Unit.
         Object outcome = target.intercept(continuation, targetCollector);
         if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         } else {
            return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
