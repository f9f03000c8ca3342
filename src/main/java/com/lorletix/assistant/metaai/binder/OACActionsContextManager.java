/*
 * Runs device actions through a bound actions context service. executeAction decodes the JSON
 * payload into a DeviceAction, turns its positional parameters into extras named param1, param2
 * and so on, on an intent with a fixed action, then suspends on ManagedClient.getService and
 * dispatches the intent with the source and fbid. getContextDescription fetches the current
 * context text from the same service. The constructor binds the client with a 5-second timeout,
 * and disconnect unbinds it.
 */
package com.lorletix.assistant.metaai.binder;

import app.assistant.ActionFlagSetter;
import app.assistant.ActionResult2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import shared.ActionsContext;
import app.assistant.ActionsContextContinuation;
import app.assistant.AppLifecycleObserver;
import app.assistant.ArrayLists;
import app.assistant.AsInterfaceAdapter;
import app.assistant.BoolOps;
import app.assistant.ContinuationImplC;
import app.assistant.ContextKeys;
import app.assistant.Exceptions;
import app.assistant.Preconditions3;
import app.assistant.LazyValueFactory;
import app.assistant.LoggerHolder;
import app.assistant.NumberPattern;
import app.assistant.ObjectFactories;
import app.assistant.LifecycleCallback;
import app.assistant.Logger2;
import app.assistant.MiscUtils;
import app.assistant.ManagedClient;
import app.assistant.ResultUtils;
import app.assistant.ScopedProvider;
import app.assistant.ServiceBindingFunction;
import app.assistant.StringUtils;
import shared.Timeout;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.lorletix.assistant.metaai.agents.schema.actions.DeviceAction;
import com.lorletix.osactionscontext.IActionsContextService;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class OACActionsContextManager implements ActionsContext {
   /**
    * 5 seconds, i.e. 5000 milliseconds, used as the client's binding timeout.
    */
   public static final long SERVICE_TIMEOUT = TimeUnit.SECONDS.toMillis(5);
   public final ManagedClient client;
   public final Context context;
   public final Json json;
   public final ScopedProvider intentProvider;

   public OACActionsContextManager(Context context) {
      Preconditions3.checkNotNull(context, 0);
      this.context = context;
      this.json = JsonKt.Json(Json.Default, (Function1) ActionFlagSetter.INSTANCE);
      ServiceBindingFunction binding = new ServiceBindingFunction(this, 8);
      AsInterfaceAdapter adapter = AsInterfaceAdapter.INSTANCE;
      long timeoutValue = SERVICE_TIMEOUT;
      Timeout timeout = new Timeout(timeoutValue);
      this.client = new ManagedClient(context, binding, adapter, timeout);
      this.intentProvider = LazyValueFactory.create(ContextKeys.ACTION_INTENT);
      // The callback receives this manager so lifecycle events can reach it for the whole life of
      // the registration.
      AppLifecycleObserver.INSTANCE.register(context, new LifecycleCallback(this, 1));
   }

   @Override
   public final Object executeAction(String source, String payload, String options, Continuation continuation) {
      ActionsContextContinuation state;
      l1: {
         // Reuse the caller's continuation when it is already this state machine.
         if(continuation instanceof ActionsContextContinuation) {
            state = (ActionsContextContinuation)continuation;
            int label = state.label;
            if((label & Integer.MIN_VALUE) != 0) {
               state.label = label - Integer.MIN_VALUE;
               break l1;
            }
         }

         state = new ActionsContextContinuation(this, continuation);
      }

      Object result = state.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      long fbid;
      Intent intent;
      if(label == 0) {
         ResultUtils.throwOnFailure(result);
         DeviceAction action;
         try {
            // A decode failure is turned into a failed result with the error message instead of an
            // exception reaching the caller.
            action = (DeviceAction)this.json.decodeFromString(DeviceAction.Companion.serializer(), payload);
         } catch (Exception e) {
            Logger2.logErrorThrowable("OACActionsContextManager", "Error decoding json payload", e);
            String message = StringUtils.concatTwoToString("Error decoding json payload: ", e.getMessage(), StringUtils.newBuilder());
            return new ActionResult2(message, null, false);
         }

         Logger2.logDebugMessage("OACActionsContextManager", MiscUtils.appendWithChar(action, StringUtils.newBuilder().append("Device action: {"), '}'));
         fbid = action.getFbid();
         LoggerHolder lazyValue = this.intentProvider.delegate;
         lazyValue.get();
         intent = ObjectFactories.newIntentWithAction("com.lorletix.osactionscontext.PERFORM_ACTION");
         lazyValue.get();
         JsonElement parameters = action.getParameters();
         JsonArray array;
         // Only a JSON array is accepted; an object, a single primitive or a null parameters value
         // ends with a failed result before any service call.
         if(!(parameters instanceof JsonArray) || (array = (JsonArray)parameters) == null) {
            Logger2.logError("OACActionsContextManager", "OAC path only supports positional (array) parameters");
            return new ActionResult2("OAC path only supports positional (array) parameters", null, false);
         }

         // Each primitive parameter becomes an extra named param1, param2, ...
         int index = 0;
         for(Object item : array) {
            int next = index + 1;
            // Guards the counter against int overflow on an extremely long array.
            if(index < 0) {
               ArrayLists.throwIndexOverflow();
               throw Exceptions.createAndThrow();
            }

            JsonElement element = (JsonElement)item;
            l2: {
               JsonPrimitive primitive;
               try {
                  primitive = JsonElementKt.getJsonPrimitive(element);
               } catch (IllegalArgumentException e) {
                  Logger2.logErrorThrowable("OACActionsContextManager",
                        StringUtils.formatWithCount("Non-primitive parameter at index ", ", skipping", index), e);
                  // A skipped element still advances the index, so extras keep their position: [1,
                  // {}, 2] yields param1 and param3 with no param2.
                  break l2;
               }

               // Keys are 1-based, so index 0 gives "param1".
               String key = BoolOps.concatInt("param", StringUtils.newBuilder(), index + 1);
               // Conversions are tried in order: boolean, int, long, then a Double when the text
               // matches the number pattern, then float, and finally the raw text for a quoted
               // string. The first one that succeeds wins, so 42 becomes an Integer and 3000000000
               // a Long.
               Object value = JsonElementKt.getBooleanOrNull(primitive);
               l3: {
                  if(value == null) {
                     value = JsonElementKt.getIntOrNull(primitive);
                     if(value == null) {
                        try {
                           value = JsonElementKt.getLongOrNull(primitive);
                           if(value != null) {
                              break l3;
                           }
                        } catch (SerializationException ignored) {
                        }

                        String content = primitive.getContent();
                        Preconditions3.checkNotNull(content, 0);
                        value = null;
                        l4: {
                           try {
                              if(!StringUtils.matches(content, NumberPattern.INSTANCE.nativePattern)) {
                                 break l4;
                              }

                              value = Double.valueOf(content);
                           } catch (NumberFormatException ignored) {
                           }

                           if(value != null) {
                              break l3;
                           }
                        }

                        value = JsonElementKt.getFloatOrNull(primitive);
                        // If no conversion succeeds and the primitive is not a string, value stays
                        // null and the key is still added with a null extra.
                        if(value == null) {
                           boolean isString = primitive instanceof JsonNull ? false : primitive.isString();
                           value = null;
                           if(isString) {
                              value = content;
                           }
                        }
                     }
                  }
               }

               intent.putExtra(key, (Serializable)value);
            }

            index = next;
         }

         ManagedClient managedClient = this.client;
         // The source, intent and fbid are stored in the continuation because locals are lost if
         // getService suspends; they are restored on resume.
         state.L$0 = source;
         state.L$1 = intent;
         state.J$0 = fbid;
         state.label = 1;
         result = managedClient.getService(state);
         if(result == suspended) {
            return suspended;
         }
      } else {
         if(label != 1) {
            throw BoolOps.invalidCoroutineState();
         }

         fbid = state.J$0;
         intent = (Intent)state.L$1;
         source = (String)state.L$0;
         ResultUtils.throwOnFailure(result);
      }

      try {
         ((IActionsContextService)result).dispatchAction(intent, source, fbid);
      } catch (RemoteException e) {
         // A remote failure escapes as an unchecked exception rather than a failed result, unlike
         // decode and parameter errors.
         throw e.rethrowAsRuntimeException();
      }
      // Success carries no message and no data, only the true flag.
      return new ActionResult2(null, null, true);
   }

   @Override
   public final Object describeContents(Continuation continuation) {
      return "";
   }

   @Override
   public final Object getContextDescription(Continuation continuation) {
      ContinuationImplC state;
      int currentLabel;
      // The type id 13 tells this method's state apart from other uses of the shared continuation
      // class.
      if(continuation instanceof ContinuationImplC && (state = (ContinuationImplC)continuation).typeId == 13 && ((currentLabel = state.label) & Integer.MIN_VALUE) != 0) {
         state.label = currentLabel - Integer.MIN_VALUE;
      } else {
         state = new ContinuationImplC(this, continuation, 13);
      }

      Object result = state.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      if(label != 0) {
         if(label != 1) {
            throw BoolOps.invalidCoroutineState();
         }

         // On resume, result holds the service returned by getService.
         ResultUtils.throwOnFailure(result);
      } else {
         ResultUtils.throwOnFailure(result);
         ManagedClient managedClient = this.client;
         state.label = 1;
         result = managedClient.getService(state);
         if(result == suspended) {
            return suspended;
         }
      }

      String description = ((IActionsContextService)result).getCurrentContext();
      // The service's context string must be non-null; a null one fails here instead of being
      // returned.
      Preconditions3.checkNotNullValue(description);
      return description;
   }

   @Override
   public final Map getExtras() {
      return Preconditions3.emptyMap();
   }

   @Override
   public final void disconnect() {
      this.client.unbind();
   }

   @Override
   public final Object warmUp(Continuation continuation) {
      return Unit.INSTANCE;
   }
}
