/*
 * Kotlin coroutine body that sends a request through the registry's StudioAppRequester to set a
 * studio app name and tag for the registry's app id. invokeSuspend is a two-state machine keyed on
 * label: state 0 builds and sends the request, and state 1 runs when a suspended send resumes.
 * Exceptions inside either try block are logged with the name and app id and are not rethrown, so
 * both states end by returning Unit.
 */
package com.facebook.assistant.sdk.apis.action;

import com.facebook.assistant.sdk.apis.action.AppRegistry;
import app.assistant.BinaryAction;
import app.assistant.CoroutineUtils;
import app.assistant.HyperThrift;
import app.assistant.HyperThriftRequestBuilder;
import app.assistant.Logger2;
import app.assistant.ResultUtils;
import app.assistant.StringUtil;
import app.assistant.StudioAppRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AppRegistry$setStudioApp$1 extends SuspendLambda implements BinaryAction {
   public int label;
   public final AppRegistry appRegistry;
   public final String studioAppName;
   public final String studioAppTag;

   /**
    * Builds a fresh instance with the same captured registry, name and tag plus the given
    * completion, so each run starts at label 0.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      final AppRegistry appRegistry = this.appRegistry;
      final String studioAppName = this.studioAppName;
      final String studioAppTag = this.studioAppTag;
      return new AppRegistry$setStudioApp$1(appRegistry, studioAppName, studioAppTag, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Starts the body, passing Unit as the initial result.
      return ((AppRegistry$setStudioApp$1) CoroutineUtils.createLambda(p2, p1, this)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
     switch(this.label) {
     case 0:
            // Rethrows a failure delivered as the initial result. This check sits outside the try,
            // so such a failure is not logged here.
            ResultUtils.throwOnFailure($result);

         try {
            StudioAppRequester requester = this.appRegistry.requester;
            String appId = this.appRegistry.appId;
            String appName = this.studioAppName;
            String appTag = this.studioAppTag;
            // label moves to 1 before the send. If the send suspends, the resumed call then lands
            // in case 1 and does not send again.
            this.label = 1;
            HyperThrift hyperThrift = requester.thriftHolder.hyperThrift;
            // The builder gets the requester's HyperThrift instance and the value 4 as given.
            // appId, name and tag become arguments 1, 2 and 3.
            HyperThriftRequestBuilder requestBuilder = new HyperThriftRequestBuilder(hyperThrift, 4);
            requestBuilder.setArg(appId, 1);
            requestBuilder.setArg(appName, 2);
            requestBuilder.setArg(appTag, 3);
           // If the transport suspends, COROUTINE_SUSPENDED goes back to the caller and the
           // outcome arrives later as $result in case 1. Otherwise execution falls through to
           // return Unit.
           if(requester.transport.send(requestBuilder, this) == suspended) {
               return suspended;
            }
         } catch (Exception e) {
            Logger2.logErrorCause("AppRegistry", "failed to set studio app " + this.studioAppName + ", app " + this.appRegistry.appId, e);
         }
         break;
     case 1:
         try {
            // Surfaces a failed send delivered on resume; the catch turns it into a log line.
            ResultUtils.throwOnFailure($result);
         } catch (Exception e) {
            Logger2.logErrorCause("AppRegistry", "failed to set studio app " + this.studioAppName + ", app " + this.appRegistry.appId, e);
         }
         break;
     default:
            // Any label other than 0 or 1 is a state this machine never sets itself.
            throw StringUtil.illegalCoroutineState();
     }

      return Unit.INSTANCE;
   }

   public AppRegistry$setStudioApp$1(AppRegistry appRegistry, String studioAppName, String studioAppTag, Continuation completion) {
     super(2, completion);
      this.appRegistry = appRegistry;
      this.studioAppName = studioAppName;
      this.studioAppTag = studioAppTag;
   }
}
